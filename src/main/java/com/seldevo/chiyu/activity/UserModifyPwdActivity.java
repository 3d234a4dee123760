/*
 * Reuses the registration form of UserRegisterActivitytw to change the signed-in user's password.
 * initView turns the phone field into a read-only label showing the masked phone number, and hides
 * the user protocol. Both the verification code and the change request are sent for the stored
 * user name. When the change succeeds, the MD5 of the new password is written to the locally
 * stored user records and the screen closes.
 */
package com.seldevo.chiyu.activity;

import android.content.ContentValues;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.user.bean.vo.UserInfoVo;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.HidePhoneUtil;
import com.seldevo.chiyu.utils.MD5Utils;

import org.litepal.crud.DataSupport;

public class UserModifyPwdActivity extends UserRegisterActivitytw {
    private EditText et_user_register_tel;

    @Override
    protected void setContentView() {
        super.setContentView();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_modify_pwd_activity);
        btnUserRegisterConfirm.setText("修改密码");
        et_user_register_tel = (EditText) findViewById(R.id.et_user_register_tel);
        // Cursor, focus and background are removed so the field reads as a label that cannot be
        // edited.
        et_user_register_tel.setCursorVisible(false);
        et_user_register_tel.setFocusable(false);
        et_user_register_tel.setFocusableInTouchMode(false);
        et_user_register_tel.setHint("");
        et_user_register_tel.setBackgroundResource(R.color.transparent);
        // EditText applies filters to setText as well, so the shown text, prefix included, is cut
        // to 18 characters.
        et_user_register_tel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        String phone = HidePhoneUtil.hidePhoneUtil(BaseApplication.user.getUserName());
        et_user_register_tel.setText("手机号：" + phone);
        hideUserProtocol();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the button is identified.
        hideSoftInputFromWindow(v);
        switch (v.getId()) {
            case R.id.btn_user_register_getIdCode:
                //验证码
                requestIdCode(RequestAction.GET_REGISTER_UPDATE_ID_CODE, BaseApplication.user.getUserName());
                break;
            case R.id.btn_user_register_confirm:
                //修改密码
                requestUserAction(Action.modify_pwd, RequestAction.REQUEST_USER_UPDATE_REGISTER, BaseApplication.user.getUserName());
                break;
        }
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case GET_REGISTER_UPDATE_ID_CODE:
                showShortToast((String) success.getResultContent());
                break;
            case REQUEST_USER_UPDATE_REGISTER: {
                showShortToast((String) success.getResultContent());
                // The new password is read back from the form, hashed, and written to every
                // UserInfoVo row, because updateAll is given no conditions. This keeps the saved
                // login in line with the changed password.
                String newPwd = etUserRegisterPwd.getText();
                ContentValues values = new ContentValues();
                values.put("userPwd", MD5Utils.MD5(newPwd));
                DataSupport.updateAll(UserInfoVo.class, values);
                finish();
                break;
            }
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case GET_REGISTER_UPDATE_ID_CODE:
            // Code and change failures share one handler, which only shows the server message.
            case REQUEST_USER_UPDATE_REGISTER:
                showShortToast(failure.getMessage());
                break;
        }
    }
}
