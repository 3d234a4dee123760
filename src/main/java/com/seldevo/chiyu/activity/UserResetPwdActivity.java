/*
 * Reuses the register form to reset a forgotten password, with the same validation and countdown.
 * Both buttons send the find-password request actions instead, the title and confirm button are
 * relabelled, and the user-agreement line is hidden.
 */
package com.seldevo.chiyu.activity;

import android.view.View;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.http.entity.RequestAction;

/**
 * 重设(找回)登录密码
 */
public class UserResetPwdActivity extends UserRegisterActivitytw {

    @Override
    protected void initView() {
        super.initView();
        setTitleText("重设密码");
        btnUserRegisterConfirm.setText("重设密码");
        hideUserProtocol();
    }

    @Override
    public void onClick(View v) {
        hideSoftInputFromWindow(v);
        switch (v.getId()) {
            case R.id.btn_user_register_getIdCode:
                requestIdCode(RequestAction.GET_REGISTER_FINDPWD_ID_CODE, getPhone());
                break;
            case R.id.btn_user_register_confirm:
                requestUserAction(Action.find_pwd, RequestAction.REQUEST_USER_FINDPWD_REGISTER, getPhone());
                break;
        }
    }
}
