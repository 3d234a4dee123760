/*
 * Reuses UserRegisterActivitytw's form to set (mode 1) or change (mode 2) a pay password, with the
 * mode read from the "settingPwdType" int extra. The phone field becomes a read-only masked label.
 * The two password boxes are limited to six characters, and a checkbox reveals the first one. The
 * get-code button sends the SMS request for the current mode. Confirm checks that both entries
 * match and that a code was typed, then sends the MD5 of the password with the code. A successful
 * submit closes the screen, and every failure shows the server message.
 */
package com.seldevo.chiyu.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.HidePhoneUtil;
import com.seldevo.chiyu.utils.MD5Utils;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.Map;

/**
 * 设置/修改支付密码
 */

public class SettingPasswordTypeActivity extends UserRegisterActivitytw implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * These views come from the inherited layout and are looked up by id in initView.
     */
    private EditText et_user_register_tel;
    private EditText et_user_register_idCode;
    private EditText et_user_login_pwd;
    private CheckBox cb_user_login_display_pwd;
    private EditText etUpdatePayPwd;
    /**
     * 1 means set, 2 means change; any other value makes initView finish the activity.
     */
    private int pwdType = 0;

    @Override
    protected void setContentView() {
        super.setContentView();
    }

    @Override
    protected void initView() {
        super.initView();
        pwdType = getInt("settingPwdType", 0);
        // The inherited phone field is turned into a label: no cursor, no focus, no hint and a
        // transparent background, so the user cannot edit the number.
        et_user_register_tel = (EditText) findViewById(R.id.et_user_register_tel);
        et_user_register_tel.setCursorVisible(false);//不显示光标
        et_user_register_tel.setFocusable(false);//不可获取焦点
        et_user_register_tel.setFocusableInTouchMode(false); //触摸时不获取焦点
        et_user_register_tel.setHint("");
        et_user_register_tel.setBackgroundResource(R.color.transparent);
        et_user_register_tel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // The masked form of the logged-in user's name is shown after a fixed prefix.
        String phone = HidePhoneUtil.hidePhoneUtil(BaseApplication.user.getUserName());
        et_user_register_tel.setText("手机号："+phone);

        // The second password box is the input view of the inherited repeat-password widget, not a
        // view found by id.
        etUpdatePayPwd = et_user_register_pwd_again.getInputBox();

        if (pwdType == 1) {
            setTitleText("设置支付密码");
            btnUserRegisterConfirm.setText("设置支付密码");
        } else if (pwdType == 2) {
            setTitleText("修改支付密码");
            btnUserRegisterConfirm.setText("修改支付密码");
        } else {
            finish();
        }

        et_user_register_idCode = (EditText) findViewById(R.id.et_user_register_idCode);

        et_user_login_pwd = (EditText) findViewById(R.id.et_user_login_pwd);
        // Six characters at most, and the phone input class brings up a numeric dial pad for the
        // six-digit pay password.
        et_user_login_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        et_user_login_pwd.setHint("请输入六位数字密码");
        et_user_login_pwd.setInputType(InputType.TYPE_CLASS_PHONE);  //电话号码输入类型

        etUpdatePayPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etUpdatePayPwd.setHint("请再次输入六位数字密码");
        etUpdatePayPwd.setInputType(InputType.TYPE_CLASS_PHONE);

        // Both boxes start masked. The checkbox below only toggles the first box, so the repeat
        // box always stays masked.
        et_user_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密码不可见
        etUpdatePayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密码不可见

        cb_user_login_display_pwd = (CheckBox) findViewById(R.id.cb_user_login_display_pwd);
        cb_user_login_display_pwd.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any branch runs, so a toast or the countdown is not hidden
        // behind it.
        hideSoftInputFromWindow(v);
        switch (v.getId()) {
            case R.id.btn_user_register_getIdCode:
                // The mode decides which SMS action is posted; with any mode other than 1 or 2 no
                // request is sent.
                if (pwdType == 1) {
                    // The inherited mTimeCount countdown starts at the same time as the SMS
                    // request.
                    mTimeCount.start();
                    Map<String, Object> params = SignUtils.getParameters();
                    params.put("userInfo.userName", BaseApplication.user.getUserName());
                    RequestAction.GET_PAY_INSERT_ID_CODE_SMS.parameter.setParameters(params);
                    sendPostRequest(RequestAction.GET_PAY_INSERT_ID_CODE_SMS);
                } else if (pwdType == 2) {
                    mTimeCount.start();
                    Map<String, Object> params = SignUtils.getParameters();
                    params.put("userInfo.userName", BaseApplication.user.getUserName());
                    RequestAction.GET_PAY_UPDATE_ID_CODE_SMS.parameter.setParameters(params);
                    sendPostRequest(RequestAction.GET_PAY_UPDATE_ID_CODE_SMS);
                }
                break;
            case R.id.btn_user_register_confirm:
                // Only the first box is checked for exactly six characters. Example: "12345" shows
                // the six-digit message and nothing is sent.
                if (et_user_login_pwd.length() == 6) {
                    if (pwdType == 1) {
                        // All three inputs must be non-empty before the entries are compared.
                        if (!TextUtils.isEmpty(et_user_login_pwd.getText()) && !TextUtils.isEmpty(et_user_register_idCode.getText()) && !TextUtils.isEmpty(etUpdatePayPwd.getText())) {
                            //校验两次输入密码是否一致
                            String payPwdAgain = etUpdatePayPwd.getText().toString().trim();
                            String payPwd = et_user_login_pwd.getText().toString().trim();
                            // Entries are trimmed before comparing. Example: "123456" and "123465"
                            // differ, so a toast appears and no request is sent.
                            if (!payPwdAgain.equals(payPwd)) {
                                showShortToast("两次密码输入不一致");
                                return;
                            }
                            mTimeCount.start();
                            Map<String, Object> params = SignUtils.getParameters();
                            params.put("userInfo.userId", BaseApplication.user.getUserId());
                            params.put("userInfo.userName", BaseApplication.user.getUserName());
                            // Only the MD5 of the trimmed password is sent; the code in the next
                            // line is sent without trimming.
                            params.put("userInfo.payPwd", MD5Utils.MD5(et_user_login_pwd.getText().toString().trim()));
                            params.put("userInfo.yzm", et_user_register_idCode.getText().toString());
                            RequestAction.GET_PAY_INSERT_ID_CODE.parameter.setParameters(params);
                            sendPostRequest(RequestAction.GET_PAY_INSERT_ID_CODE);
                        } else {
                            showShortToast("请输入完整信息");
                        }
                    } else if (pwdType == 2) {
                        // This branch matches mode 1 except that it posts the update action
                        // instead of the insert action.
                        if (!TextUtils.isEmpty(et_user_login_pwd.getText()) && !TextUtils.isEmpty(et_user_register_idCode.getText()) && !TextUtils.isEmpty(etUpdatePayPwd.getText())) {
                            //校验两次输入密码是否一致
                            String payPwdAgain = etUpdatePayPwd.getText().toString().trim();
                            String payPwd = et_user_login_pwd.getText().toString().trim();
                            if (!payPwdAgain.equals(payPwd)) {
                                showShortToast("两次密码输入不一致");
                                return;
                            }
                            mTimeCount.start();
                            Map<String, Object> params = SignUtils.getParameters();
                            params.put("userInfo.userId", BaseApplication.user.getUserId());
                            params.put("userInfo.userName", BaseApplication.user.getUserName());
                            params.put("userInfo.payPwd", MD5Utils.MD5(et_user_login_pwd.getText().toString().trim()));
                            params.put("userInfo.yzm", et_user_register_idCode.getText().toString());
                            RequestAction.GET_PAY_UPDATE_ID_CODE.parameter.setParameters(params);
                            sendPostRequest(RequestAction.GET_PAY_UPDATE_ID_CODE);
                        } else {
                            showShortToast("请输入完整信息");
                        }
                    }
                } else {
                    showShortToast(getString(R.string.lab_insert_six_password));
                }
                break;
        }
    }

    /**
     * A success for an SMS request only shows the server message. A success for a set or change
     * request also closes the screen.
     */
    public void onEventMainThread(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case GET_PAY_INSERT_ID_CODE_SMS:
            case GET_PAY_UPDATE_ID_CODE_SMS:
                showShortToast(success.getMessage());
                break;
            case GET_PAY_INSERT_ID_CODE:
            case GET_PAY_UPDATE_ID_CODE:
                showShortToast(success.getMessage());
                finish();
                break;
        }
    }

    /**
     * Every failure shows its message as a toast, whatever the action was.
     */
    public void onEventMainThread(ResponseFailure failure) {
        showShortToast(failure.getMessage());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box shows the first password as plain text; unchecking it masks it again.
        // The numeric input type is kept in both states.
        if (isChecked) {
            et_user_login_pwd.setInputType(InputType.TYPE_CLASS_PHONE);
            et_user_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文密码
        } else {
            et_user_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密码状态
            et_user_login_pwd.setInputType(InputType.TYPE_CLASS_PHONE);
        }

    }
}
