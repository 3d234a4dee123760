/*
 * Signs a user in with a phone number and password, and links to the register and reset-password
 * screens. onClick sends the login button to requestUserLogin. That method checks both fields,
 * disables the button and posts REQUEST_USER_LOGIN with the MD5 of the password and the push
 * token. On success the returned user is stored in BaseApplication.user, saved, broadcast on the
 * event bus, and the screen closes. On failure the server message is shown, and both outcomes
 * re-enable the button and restore its label.
 */
package com.seldevo.chiyu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.user.bean.vo.UserInfoVo;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.MD5Utils;
import com.seldevo.chiyu.utils.SignUtils;
import com.seldevo.chiyu.view.CustomPwdInputBox;
import com.tencent.android.tpush.XGPushConfig;

import java.util.Map;

/**
 * 用户登录界面
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etUserLoginUsername;
    private CustomPwdInputBox etUserLoginPwd;
    private Button btnUserCenterDoLogin;
    private TextView tvUserLoginToRegister, tvUserLoginToResetPwd;

    /**
     * Looks up every view the screen uses. initView calls it, and initData relies on it having run
     * before it attaches the click listeners.
     */
    private void assignViews() {
        etUserLoginUsername = (EditText) findViewById(R.id.et_user_login_username);
        etUserLoginPwd = (CustomPwdInputBox) findViewById(R.id.et_user_login_pwd);
        btnUserCenterDoLogin = (Button) findViewById(R.id.btn_user_center_doLogin);
        tvUserLoginToRegister = (TextView) findViewById(R.id.tv_user_login_toRegister);
        tvUserLoginToResetPwd = (TextView) findViewById(R.id.tv_user_login_toResetPwd);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_login);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.title_activity_user_login);
        assignViews();
    }

    @Override
    protected void initData() {
        tvUserLoginToRegister.setOnClickListener(this);
        tvUserLoginToResetPwd.setOnClickListener(this);
        btnUserCenterDoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_center_doLogin:
                //登录
                hideSoftInputFromWindow(v);
                requestUserLogin();
                break;
            case R.id.tv_user_login_toRegister:
                //去注册
                startActivity(UserRegisterActivity.class);
                break;
            case R.id.tv_user_login_toResetPwd:
                //重设密码
                startActivity(UserResetPwdActivity.class);
                break;
        }
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case REQUEST_USER_LOGIN:
                // requestUserLogin disabled the button, so it is re-enabled here and on failure to
                // allow another attempt.
                btnUserCenterDoLogin.setEnabled(true);
                btnUserCenterDoLogin.setText("登录");
                UserInfoVo userInfo = (UserInfoVo) success.getResultContent();
                // The user object becomes the app-wide session before it is saved and broadcast,
                // so listeners find it already set.
                BaseApplication.user = userInfo;
                userInfo.save();
                postEventBus(userInfo);//登录消息广播
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case REQUEST_USER_LOGIN:
                showShortToast(failure.getMessage());
                btnUserCenterDoLogin.setEnabled(true);
                btnUserCenterDoLogin.setText("登录");
                break;
        }
    }

    /**
     * 请求登录
     */
    protected void requestUserLogin() {
        // The phone number is trimmed before the empty check, so a field holding only spaces
        // counts as empty, while the password is checked as typed. The first empty field shows its
        // toast and nothing is sent.
        String userPhone = etUserLoginUsername.getText().toString().trim();
        String userPwd = etUserLoginPwd.getText();
        if (TextUtils.isEmpty(userPhone)) {
            showShortToast("请输入手机号");
        } else if (TextUtils.isEmpty(userPwd)) {
            showShortToast("请输入密码");
        } else {
            // Disabling the button blocks a second login while this one is in flight.
            btnUserCenterDoLogin.setEnabled(false);
            btnUserCenterDoLogin.setText("正在登录中...");
            // Only the MD5 hash of the password is put into the request, not the typed text.
            String pwd = MD5Utils.MD5(userPwd);
            Map<String, Object> params = SignUtils.getParameters();
            params.put("userInfo.userName", userPhone);
            params.put("userInfo.userPwd", pwd);
            // The XG push token for this device goes along as signLoginMark.
            params.put("userInfo.signLoginMark", XGPushConfig.getToken(this));
            RequestAction.REQUEST_USER_LOGIN.parameter.setParameters(params);
            sendPostRequest(RequestAction.REQUEST_USER_LOGIN);
        }
    }
}
