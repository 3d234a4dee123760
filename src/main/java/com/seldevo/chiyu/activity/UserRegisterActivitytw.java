/*
 * Drives a phone-number form with a verification code and a password typed twice. One button asks
 * the server to send a code and starts a 60-second countdown on that button; the other validates
 * the form and submits the phone, the code and the MD5 of the password. Both requests go through
 * protected methods that take the request action as a parameter, so subclasses change only which
 * actions onClick passes and how the screen is titled. A code failure ends the countdown early,
 * and a successful submit closes the screen.
 */
package com.seldevo.chiyu.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.MD5Utils;
import com.seldevo.chiyu.utils.SignUtils;
import com.seldevo.chiyu.view.CustomPwdInputBox;

import java.util.Map;

/**
 * 手机号 + 验证码 + 两次密码的表单: 注册, 也是找回密码、修改密码和支付密码界面的基础
 */
public class UserRegisterActivitytw extends BaseActivity implements View.OnClickListener {
    protected EditText etUserRegisterTel, etUserRegisterIdCode;
    protected Button btnUserRegisterGetIdCode, btnUserRegisterConfirm;
    protected CustomPwdInputBox etUserRegisterPwd, et_user_register_pwd_again;
    /**
     * Countdown for the code button: created in initView, started on each code request, and
     * cancelled on a code failure and in onDestroy.
     */
    protected TimeCount mTimeCount;

    /**
     * Selects the extra fields for the submit: only modify_pwd adds the logged-in user's id, while
     * register and find_pwd send the same fields.
     */
    public enum Action {
        register, find_pwd, modify_pwd
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_register);
    }

    @Override
    protected void initView() {
        setTitleText("用户注册");
        etUserRegisterTel = (EditText) findViewById(R.id.et_user_register_tel);
        etUserRegisterIdCode = (EditText) findViewById(R.id.et_user_register_idCode);
        btnUserRegisterGetIdCode = (Button) findViewById(R.id.btn_user_register_getIdCode);
        btnUserRegisterConfirm = (Button) findViewById(R.id.btn_user_register_confirm);
        etUserRegisterPwd = (CustomPwdInputBox) findViewById(R.id.et_user_register_pwd);
        et_user_register_pwd_again = (CustomPwdInputBox) findViewById(R.id.et_user_register_pwd_again);
        btnUserRegisterGetIdCode.setOnClickListener(this);
        btnUserRegisterConfirm.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms, so the button stays disabled for about a
        // minute.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void initData() {
    }

    protected String getPhone() {
        return etUserRegisterTel.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        hideSoftInputFromWindow(v);
        switch (v.getId()) {
            case R.id.btn_user_register_getIdCode:
                requestIdCode(RequestAction.GET_REGISTER_ID_CODE, getPhone());
                break;
            case R.id.btn_user_register_confirm:
                requestUserAction(Action.register, RequestAction.REQUEST_USER_REGISTER, getPhone());
                break;
        }
    }

    /**
     * 发送验证码, 按钮开始倒计时
     */
    protected void requestIdCode(RequestAction requestAction, String phone) {
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        // The countdown starts before the request is sent, so its ticks disable the button;
        // onRequestFailure undoes this if the code request fails.
        mTimeCount.start();
        Map<String, Object> params = SignUtils.getParameters();
        // The phone number is sent as the user name.
        params.put("userInfo.userName", phone);
        requestAction.parameter.setParameters(params);
        sendPostRequest(requestAction);
    }

    /**
     * 检查表单后提交: 手机号, 验证码, 密码(MD5)
     */
    protected void requestUserAction(Action action, RequestAction requestAction, String phone) {
        String idCode = etUserRegisterIdCode.getText().toString().trim();
        // The password box already yields a String, and unlike the phone and the code it is not
        // trimmed.
        String pwd = etUserRegisterPwd.getText();
        // Checks run in order and stop at the first problem. The repeated password is compared
        // only when the first one is non-empty, and the comparison is exact and case-sensitive.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
        } else if (TextUtils.isEmpty(idCode)) {
            showShortToast("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            showShortToast("请输入密码");
        } else if (!pwd.equals(et_user_register_pwd_again.getText())) {
            showShortToast("两次密码输入不一致");
        } else {
            Map<String, Object> params = SignUtils.getParameters();
            if (action == Action.modify_pwd) {
                params.put("userInfo.userId", BaseApplication.user.getUserId());
            }
            params.put("userInfo.userName", phone);
            // Only the MD5 digest of the password goes into the parameters.
            params.put("userInfo.userPwd", MD5Utils.MD5(pwd));
            params.put("userInfo.yzm", idCode);
            requestAction.parameter.setParameters(params);
            sendPostRequest(requestAction);
        }
    }

    /**
     * 隐藏用户协议(注册以外的界面)
     */
    protected void hideUserProtocol() {
        findViewById(R.id.tv_user_register_protocol).setVisibility(View.GONE);
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case GET_REGISTER_ID_CODE:
            case GET_REGISTER_FINDPWD_ID_CODE:
                showShortToast((String) success.getResultContent());
                break;
            case REQUEST_USER_REGISTER:
            case REQUEST_USER_FINDPWD_REGISTER:
                showShortToast((String) success.getResultContent());
                // Success for both register and password reset shows the server's text and then
                // closes the form.
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case GET_REGISTER_ID_CODE:
            case GET_REGISTER_FINDPWD_ID_CODE:
                // Cancelling stops the ticks, and calling onFinish directly re-enables the button
                // and restores its label so the user can ask again at once. Execution then falls
                // through to show the server's message.
                mTimeCount.cancel();
                mTimeCount.onFinish();
            case REQUEST_USER_REGISTER:
            case REQUEST_USER_FINDPWD_REGISTER:
                showShortToast(failure.getMessage());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the base teardown so that no later tick touches the button
        // of a destroyed screen.
        mTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码按钮的倒计时
     */
    protected class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnUserRegisterGetIdCode.setEnabled(false);
            // Shows whole seconds left by integer division, so 42500 ms shows 42.
            btnUserRegisterGetIdCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            btnUserRegisterGetIdCode.setEnabled(true);
            btnUserRegisterGetIdCode.setText("获取验证码");
        }
    }
}
