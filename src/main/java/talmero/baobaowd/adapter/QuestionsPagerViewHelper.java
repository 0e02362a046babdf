/*
 * Backs one pager page that lists questions: the page's list feeds a QuestionAdapter shown in a
 * CustomListView, and initView wires the item-click, pull-to-refresh and load-more listeners. The
 * static helpers serve page loads: refreshQuestionList replaces the list on refresh and appends
 * only unpinned questions on load-more, getMinSeqId reads the seq id of the last item, and
 * setMaxSeqId stores the largest seq id through LightDBHelper. Local changes, such as a newly sent
 * question or a changed favourite flag, go straight into the same list, and every change ends with
 * notifyDataSetChanged.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class QuestionsPagerViewHelper extends PagerViewHelper
{
  Context mContext;
  /**
   * The adapter holds this same list instance, so every change here shows on screen once the
   * adapter is notified.
   */
  List<Question> mList;
  QuestionAdapter mQuestionAdapter;

  public QuestionsPagerViewHelper(Context context, int type)
  {
    super(context, type);
    this.mContext = context;
    this.mType = type;
    this.mList = new ArrayList<Question>();
    this.mQuestionAdapter = new QuestionAdapter(this.mList, context);
  }

  /**
   * Takes the seq id of the last element, so it is the smallest only when the list is sorted by
   * descending seq id, e.g. [30, 20, 10] gives 10. An empty list gives 0, and a null list throws.
   */
  public static long getMinSeqId(List<Question> questions)
  {
    long minSeqId = 0L;
    if (questions.size() > 0)
      minSeqId = questions.get(-1 + questions.size()).getSeqId().longValue();
    return minSeqId;
  }

  /**
   * Returns null, not an empty list, when the input is null or empty. A question with a null
   * isTop counts as unpinned.
   */
  public static List<Question> getNoTopQuestionList(List<Question> questions)
  {
    List<Question> noTopQuestions = null;
    if ((questions != null) && (questions.size() > 0))
    {
      noTopQuestions = new ArrayList<Question>();
      for (Question question : questions)
      {
        // Any nonzero isTop byte drops the question here, while getTopPosition counts a question
        // as pinned only when the byte is exactly 1.
        if ((question.getIsTop() == null) || (question.getIsTop().byteValue() == 0))
          noTopQuestions.add(question);
      }
    }
    return noTopQuestions;
  }

  // Position right after the last pinned question, or 0 if none is pinned.
  private int getTopPosition()
  {
    // Scans from the end, so the first hit is the last pinned question. For example, [top, top,
    // normal] matches at index 1 and returns 2.
    for (int index = -1 + this.mList.size(); index >= 0; index--)
    {
      Question question = this.mList.get(index);
      if ((question.getIsTop() != null) && (question.getIsTop().byteValue() == 1))
        return index + 1;
    }
    return 0;
  }

  /**
   * With refresh true, the list is replaced by the whole page, pinned questions included. With
   * refresh false, only unpinned questions are appended. The adapter is notified even when the
   * page is null or empty, so an empty refresh leaves an empty list on screen.
   */
  public static void refreshQuestionList(List<Question> newQuestions, List<Question> questions, QuestionAdapter adapter, boolean refresh)
  {
    if (refresh)
      questions.clear();
    if ((newQuestions != null) && (newQuestions.size() > 0))
    {
      // Appended pages skip pinned questions.
      if (!refresh)
      {
        List<Question> noTopQuestions = getNoTopQuestionList(newQuestions);
        if ((noTopQuestions != null) && (noTopQuestions.size() > 0))
          questions.addAll(noTopQuestions);
      }
      else
      {
        questions.addAll(newQuestions);
      }
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Finds the largest seq id by a linear scan, e.g. [12, 40, 7] gives 40. Null or empty input, or
   * a largest value of 0, leaves the stored value unchanged.
   */
  final void setMaxSeqId(List<Question> questions, Context context)
  {
    long maxSeqId;
    if ((questions != null) && (questions.size() > 0))
    {
      maxSeqId = questions.get(0).getSeqId().longValue();
      for (int i = 1; i < questions.size(); i++)
        if (maxSeqId < questions.get(i).getSeqId().longValue())
          maxSeqId = questions.get(i).getSeqId().longValue();
    }
    else
    {
      maxSeqId = 0L;
    }
    if (maxSeqId != 0L)
      LightDBHelper.setQuestionMaxSeqId(context, maxSeqId);
  }

  @Override
  public int getType()
  {
    return this.mType;
  }

  @Override
  public View initView()
  {
    View view = LayoutInflater.from(this.mContext).inflate(R.layout.questionpagerview_layout, null);
    this.mListView = ((CustomListView)view.findViewById(R.id.listview));
    this.mListView.setAdapter(this.mQuestionAdapter);
    // A cache color hint of 0 is transparent.
    this.mListView.setCacheColorHint(0);
    this.mListView.setOnItemClickListener(new QuestionItemClickListener(this));
    this.mListView.setOnRefreshListener(new QuestionRefreshListener(this));
    this.mListView.setOnLoadListener(new QuestionLoadMoreListener(this));
    noDataStatus(this.mList);
    // Only an empty list triggers an automatic refresh, so a re-created view keeps the questions
    // already loaded.
    if (this.mList.size() == 0)
      this.mListView.refresh();
    return view;
  }

  /**
   * Matches on questionId and updates only the first match. The adapter is notified even when
   * nothing matched.
   */
  public void questionFav(Question favQuestion)
  {
    for (Question question : this.mList)
    {
      if (question.getQuestionId().equals(favQuestion.getQuestionId()))
      {
        question.setIsFav(favQuestion.getIsFav());
        break;
      }
    }
    this.mQuestionAdapter.notifyDataSetChanged();
  }

  public void sendNewQuestion(Question question)
  {
    // Inserts below every pinned question, so a new question never goes above them. With no pinned
    // questions it goes to index 0.
    int position = getTopPosition();
    this.mList.add(position, question);
    this.mQuestionAdapter.notifyDataSetChanged();
  }
}
