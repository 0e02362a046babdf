/*
 * Finishes a phone-number flow in which the user enters the code sent to the number from the
 * "phoneNumber" extra, plus a password. The flow either registers or, when "phoneOperate" is
 * "phoneChangePw", changes the password. initData wires the close, submit and resend listeners and
 * starts ResendCountdownThread. The server reply goes to handRegisteResult, which on success
 * stores the user and moves on, and otherwise picks a toast by error code and operation.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.util.ActivityManager;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;
import talmero.baobaowd.xiaomipush.RegisterPushHelper;

public class PhoneRegisteActivity extends BaseActivity
{
    Button       mResendBt;
    
    EditText     mAuthCodeEt;
    
    EditText     mPwEt;
    
    String       mPhotoNumber;
    
    /**
     * Null or empty means registration; "phoneChangePw" means a password change.
     */
    String       mOperate;                              // 区分手机注册与修改密码
    
    private Button       mFinishBt;
    
    private Button       mActivityBackBt;
    
    Dialog       mProgressDialog;
    
    private TextView     titleTv;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_phone_registe);
    }
    
    /**
     * Always dismisses the progress dialog first. Code "0" signs the user in. "-1031" toasts a
     * wrong code only during registration, so with mOperate "phoneChangePw" a -1031 reply shows
     * nothing. "-1032" always toasts expiry. Any other or null reply toasts a password-change
     * failure for "phoneChangePw", a registration failure when mOperate is null or empty, and
     * nothing for other operations.
     */
    final void handRegisteResult(ResultDTO dto)
    {
        DialogHelper.cancelProgressDialog(mProgressDialog);
        
        if (dto != null && dto.getCode().equals("0"))
        {
            // The result is parsed as a User, marked as self and saved as the login status.
            // UserHelper then adds the guest user, runs guestCopyUser with this user and makes it
            // the current user.
            User user = GsonHelper.gsonToObj(dto.getResult(), User.class);
            user.setIsSelf((byte) 1);
            UserStatusHelper.saveUserStatus(this, user);
            
            UserHelper.addGusetUser(this);
            UserHelper.guestCopyUser(this, user);
            UserHelper.setUser(user);
            
            // 登录后，分享默认为√
            LightDBHelper.setAskShare(this,true);
            LightDBHelper.setAnswerShare(this,true);
            LightDBHelper.setThankShare(this, true);
            LightDBHelper.setBestAnswerShare(this, true);
            LightDBHelper.setPushShare(this, true);
            
            // 注销pushService过程
            this.stopService(new Intent(this, BaoBaoWDService.class));
            // The push service is stopped and push registration logged out before the main screen
            // is told to refresh with type 23.
            RegisterPushHelper.logout(this);
            // 发广播刷新主界面
            BroadCastHelper.sendRefreshMainBroadcast(this, (byte) 23);
            
            // 注册时间为空时，跳转
            if (user.getRegTime() == null || user.getRegTime().equals(""))
            {
                // 跳转到设置界面
                Intent intent = new Intent(this, StatusActivity.class);
                // A missing or empty registration time sends the user to StatusActivity with
                // "welcome"; otherwise MainActivity opens only when
                // LoginRegisterActivity.mIsFromWelcome is set.
                intent.putExtra("data", "welcome");
                startActivity(intent);
            }
            else
            {
                if(LoginRegisterActivity.mIsFromWelcome)
                {
	            	Intent i = new Intent(PhoneRegisteActivity.this, MainActivity.class);
	            	startActivity(i);
	            	overridePendingTransition(R.anim.translate_null, R.anim.buf_disappear);
                }
            }
            // 关闭登录注册页面
            ActivityManager.popAllActivity();
            
            // Runs after either navigation branch: the ActivityManager stack is popped and this
            // screen finishes.
            finish();
            
        }
        else if (dto != null && dto.getCode().equals("-1031"))
        {
            // 验证码错误
            if (mOperate == null || mOperate.equals(""))
            {
                Toast.makeText(this,
                        getString(R.string.auth_code_is_wrong_tv),
                        Toast.LENGTH_SHORT).show();
            }
        }
        else if (dto != null && dto.getCode().equals("-1032"))
        {
            // 验证码过期
            Toast.makeText(this, getString(R.string.auth_code_pass_due_tv),
                    Toast.LENGTH_SHORT).show();
        }
        else if (mOperate != null && !mOperate.equals(""))
        {
            // 修改密码
            if (mOperate.equals("phoneChangePw"))
            {
                Toast.makeText(this, getString(R.string.change_pw_fail_tv),
                        Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, getString(R.string.register_fail_tv),
                    Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void initData()
    {
        super.initData();
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mFinishBt = (Button) findViewById(R.id.phone_registe_finish_bt);
        mResendBt = (Button) findViewById(R.id.resend_bt);
        mAuthCodeEt = (EditText) findViewById(R.id.auth_code_et);
        mPwEt = (EditText) findViewById(R.id.set_pw_et);
        titleTv = (TextView) findViewById(R.id.activity_title_tv);

        mActivityBackBt.setOnClickListener(new PhoneRegisteCloseListener(this));
        mFinishBt.setOnClickListener(new PhoneRegisteSubmitListener(this));
        // 设置重新发送监听
        mResendBt.setOnClickListener(new PhoneRegisteResendListener(this));
        
        // 拿到载入的手机号
        mPhotoNumber = getIntent().getStringExtra("phoneNumber");
        // Only "phoneChangePw" changes the title; any other value keeps the title from the layout.
        mOperate = getIntent().getStringExtra("phoneOperate");
        if (mOperate != null)
        {
            if (mOperate.equals("phoneChangePw"))
            {
                // 修改密码
                titleTv.setText(getString(R.string.change_pw_tv));
            }
        }
        
        // 启动重新发送计时器
        new ResendCountdownThread(this).start();
    }
    
}
