/*
 * Shows a menu with two rows, one to set and one to change the pay password. The set row first
 * asks the server, through IS_PAY_PASSWORD, whether the account already has a pay password. If the
 * reply is "YES" it only shows the server's message; otherwise it opens
 * SettingPasswordTypeActivity in mode 1. The change row opens that screen in mode 2 right away.
 * Both launches share the bundle field.
 */
package com.seldevo.chiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.Map;

public class SettingPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout insert_password_rel;//设置支付密码
    private RelativeLayout update_password_rel;//修改支付密码
    /**
     * The bundle is reused for every launch. settingPwdType is written just before each start, so
     * the mode from an earlier launch is overwritten.
     */
    private Bundle bundle = new Bundle();


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_pay_password);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.lab_setting_pay_pwd));
        insert_password_rel = (RelativeLayout) findViewById(R.id.insert_password_rel);
        update_password_rel = (RelativeLayout) findViewById(R.id.update_password_rel);
    }

    @Override
    protected void initData() {
        insert_password_rel.setOnClickListener(this);
        update_password_rel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insert_password_rel:
                isPayPassword();
                break;
            case R.id.update_password_rel:
                //修改支付密码
                bundle.putInt("settingPwdType", 2);
                startActivity(SettingPasswordTypeActivity.class, bundle);
                break;
        }
    }

    public void onEventMainThread(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case IS_PAY_PASSWORD:
                String isPayPassword = (String) success.getResultContent();
                // Only the exact string "YES" counts as an existing pay password; any other reply
                // leads to the set screen.
                if (isPayPassword.equals("YES")) {
                    //账号设有支付密码
                    showLongToast(success.getMessage());
                }else {
                    //跳转到设置页面
                    bundle.putInt("settingPwdType", 1);
                    startActivity(SettingPasswordTypeActivity.class, bundle);
                }
                break;
        }
    }

    public void onEventMainThread(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case IS_PAY_PASSWORD:
                showLongToast(failure.getMessage());
                break;
        }
    }
    //判断用户是否有支付密码
    protected void isPayPassword(){
        // Only the user id is added to the map from SignUtils before the IS_PAY_PASSWORD action is
        // posted.
        Map<String, Object> param = SignUtils.getParameters();
        param.put("userInfo.userId", BaseApplication.user.getUserId());
        RequestAction.IS_PAY_PASSWORD.parameter.setParameters(param);
        sendPostRequest(RequestAction.IS_PAY_PASSWORD);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
