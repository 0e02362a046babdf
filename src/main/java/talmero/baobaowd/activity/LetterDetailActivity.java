/*
 * Runs a private-message conversation between the signed-in user and the User passed as the "user"
 * extra. initData first restores an unsent draft meant for this recipient, then fills mList from
 * the local mail table. When a network is present it also starts LetterDetailLoadMailsThread, and
 * refreshNew reloads the table once a non-empty batch comes back. mList is the list object
 * LetterDetailAdapter draws, so it is only cleared and refilled, never replaced. Leaving with the
 * back key goes through back(), which saves the typed text as the draft.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.LetterDetailAdapter;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.MailDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.defineview.ResizeLayout;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.expression.MyOnPageChangeListener;
import talmero.baobaowd.expression.MyPagerAdapter;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.MailHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 与 "user" 传入的用户之间的私信对话：先显示本地私信，再从服务器取全部私信；可发送文字、表情、语音输入。
 */
public class LetterDetailActivity extends BaseActivity {
	EditText mEditText;
	LinearLayout mExpressionLayout;
	User mUser;
	User mToUser;
	List<Mail> mList;
	Dialog mProgressDialog;
	ListView mListView;
	boolean notNeed;
	InputMethodManager inputMethodManager;
	RelativeLayout mSendLayout;
	Handler handler = new Handler();
	int mCount = 600;
	LetterDetailAdapter mLetterDetailAdapter;
	RelativeLayout mNoDataLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.letterdetailactivity);
	}

	@Override
	public void findView() {
		super.findView();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mUser = UserHelper.getUser();
		// The recipient must be in the intent: its nickname sets the title right away and its uid
		// keys the draft and every mail query.
		mToUser = getIntent().getParcelableExtra("user");
		((TextView) findViewById(R.id.activity_title_tv)).setText(mToUser.getNickname());
		((Button) findViewById(R.id.activity_back_bt)).setOnClickListener(new LetterDetailBackClickListener(this));
		((ResizeLayout) findViewById(R.id.letter_detail_total_layout)).setOnResizeListener(new LetterDetailResizeListener(this));
		mListView = (ListView) findViewById(R.id.lt_detail_list);
		mNoDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
		mSendLayout = (RelativeLayout) findViewById(R.id.send_layout);
		mEditText = (EditText) findViewById(R.id.edit_text);
		mExpressionLayout = (LinearLayout) findViewById(R.id.expression_layout);
		LinearLayout indexLayout = (LinearLayout) findViewById(R.id.index_layout);
		ViewPager viewPager = (ViewPager) findViewById(R.id.vPager);
		// The expression pages are built with the edit text and the dot row, and the page listener
		// is given the same dot row.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(indexLayout));
		viewPager.setAdapter(new MyPagerAdapter(ExpressionHelper.getGridViews(this, indexLayout, mEditText)));

		mEditText.addTextChangedListener(new LetterDetailTextWatcher(this));
		mEditText.setOnClickListener(new LetterDetailHideExpressionClickListener(this));
		findViewById(R.id.face_layout).setOnClickListener(new LetterDetailExpressionToggleListener(this));
		findViewById(R.id.voice_layout).setOnClickListener(new LetterDetailSpeechClickListener(this));
		mSendLayout.setOnClickListener(new LetterDetailSendClickListener(this));

		mList = new ArrayList<Mail>();
		mLetterDetailAdapter = new LetterDetailAdapter(mList, this);
		mListView.setAdapter(mLetterDetailAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		// 未发送的私信草稿（类型 5）：标题存收信人 uid，只在同一个人的会话里恢复
		Drafts drafts = DraftsHelper.getDraftsByType(this, 5);
		// Only one type-5 draft exists at a time. A draft whose title is another uid is not
		// restored, and back() deletes it anyway before saving this conversation's text.
		if (drafts != null && String.valueOf(mToUser.getUid()).equals(drafts.getTitle())) {
			mEditText.setText(drafts.getContent());
			mEditText.setSelection(mEditText.getText().length());
		}
		// Local mails are shown first so the screen has content without a network; the server
		// fetch starts only when getNetWorkStatus reports more than 0.
		loadDatabase();
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			new LetterDetailLoadMailsThread(this).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("私信详情");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("私信详情");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			// Consuming the back key keeps the default finish from skipping the draft save in
			// back().
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 返回：有未发送的文字时存为草稿 */
	void back() {
		DraftsHelper.deleteDraftsByType(this, 5);
		// Text is trimmed both for the test and for saving: "  hi " becomes the draft "hi", while
		// whitespace alone leaves no draft.
		if (mEditText.getText().toString().trim().length() > 0) {
			DraftsHelper.addDrafts(this, new Drafts(UUID.randomUUID().toString(), String.valueOf(mToUser.getUid()),
					mEditText.getText().toString().trim(), 5));
		}
		inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
		finish();
	}

	/** 删除本地与对方的全部私信（服务器返回新列表后替换） */
	void deleteMails() {
		MailHelper.deleteMailsByUid(this, mUser.getUid(), mToUser.getUid());
	}

	/** 最早一封私信的 id，下拉加载更早的私信用 */
	public long getMinSeqId() {
		// Reads index 0 of mList; with an empty list it returns 0.
		if (mList.size() > 0) {
			return mList.get(0).getMailId();
		}
		return 0;
	}

	/** 服务器返回后（mails 可能为 null）重新显示本地私信 */
	public void refreshNew(List<Mail> mails) {
		// A null or empty batch skips the reload, but showList still runs so the empty-state view
		// is updated.
		if (mails != null && mails.size() > 0) {
			loadDatabase();
		}
		showList();
	}

	private void loadDatabase() {
		MailDBHelper mailDB = new MailDBHelper(this, TableConstants.TABLE_MAIL);
		List<Mail> list = mailDB.getMailsByUid(this, mUser.getUid(), mToUser.getUid());
		// Each load creates its own helper and closes it right after the read.
		mailDB.closeDB();
		mList.clear();
		if (list != null) {
			mList.addAll(list);
		}
		showList();
	}

	private void showList() {
		mLetterDetailAdapter.notifyDataSetChanged();
		if (mList.size() > 0) {
			mNoDataLayout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			// Scrolls to the last item; with an empty list only the no-data view is made visible
			// and the list's visibility is left unchanged.
			mListView.setSelection(mList.size() - 1);
		} else {
			mNoDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
