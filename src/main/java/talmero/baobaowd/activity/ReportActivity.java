/*
 * Report form screen: findView reads the target uid and wires the back and submit buttons to
 * listeners that receive this activity and its fields. onResume and onPause bracket the page for
 * Umeng statistics.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

/**
 * 举报用户 "toUid"：填写举报内容后提交。
 */
public class ReportActivity extends BaseActivity {
	User mUser;
	long toUid;
	EditText mEditText;
	Dialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.reportactivity);
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		// Defaults to 0 when the caller gave no "toUid" extra.
		toUid = getIntent().getLongExtra("toUid", 0);
		mEditText = (EditText) findViewById(R.id.report_et);
		findViewById(R.id.activity_back_bt).setOnClickListener(new ReportBackListener(this));
		findViewById(R.id.submit_bt).setOnClickListener(new ReportSubmitListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, so each visit is counted as one page view.
		MobclickAgent.onPageStart("举报");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("举报");
	}
}
