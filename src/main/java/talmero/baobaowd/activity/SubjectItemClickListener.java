/*
 * Item listener on the subject list that opens SubjectDetailActivity for the tapped subject,
 * passing its id as the subjectId extra.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import talmero.baobaowd.data.Subject;

/**
 * 专题项点击事件
 * 
 */
final class SubjectItemClickListener implements OnItemClickListener {

	/**
	 * 专题项点击事件
	 * 
	 * @param aActivity--
	 *            SubjectActivity对象
	 */
	SubjectItemClickListener(SubjectActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Position 0 is treated as a header and ignored; position n maps to mSubjectList item n
		// minus one, so position 1 opens the first subject.
		if (index > 0) {
			Subject subject = activity.mSubjectList.get(index - 1);
			Intent intent = new Intent(activity, SubjectDetailActivity.class);
			intent.putExtra("subjectId", subject.getSubjectId());
			activity.startActivity(intent);
		}
	}

	/** 专题activity对象 */
	final SubjectActivity activity;
}
