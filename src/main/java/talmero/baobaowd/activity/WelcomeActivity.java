/*
 * Entry screen. It always registers the local guest first. It then jumps straight to MainActivity
 * when a baby status is already stored. Otherwise it joins ActivityManager's stack and shows two
 * buttons: one leads to login or registration, tagged with the welcome origin, and the other to
 * status selection for the current user.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.util.ActivityManager;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

/**
 * 启动界面：已选过宝宝状态时直接进入主界面；第一次使用时选择登录注册，或以游客直接进入（先选择宝宝状态）
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 本地游客（uid 1000），由BaoBaoWDService换成服务器的游客
		UserHelper.addGusetUser(this);
		// finish plus return stops onCreate before pushActivity and the layout, so a returning
		// user never sees this screen.
		if (UserStatusHelper.getUserStatus(this) != null) {
			startActivity(MainActivity.class);
			finish();
			return;
		}
		// 选择状态或登录完成后由ActivityManager.popAllActivity关闭
		ActivityManager.pushActivity(this);
		getTemplate().doInActivity(this, R.layout.welcome_layout);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.welcome_login).setOnClickListener(this);
		findViewById(R.id.welcome_goindirectly).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (v.getId() == R.id.welcome_login) {
			intent = new Intent(this, LoginRegisterActivity.class);
			intent.putExtra("data", "welcome");
		} else {
			intent = new Intent(this, ChooseStatusActivity.class);
			intent.putExtra("user", UserHelper.getUser());
		}
		startActivity(intent);
	}
}
