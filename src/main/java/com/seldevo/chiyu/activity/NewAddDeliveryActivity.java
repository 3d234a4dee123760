/*
 * Collects a new delivery address (name, phone, area and detail), checks that none of them is
 * blank, and posts them with the logged-in user's id through a request action. On success it hands
 * the entered address back to the caller as the activity result. The request action, its URL and
 * the address id come from protected hooks, so a subclass can reuse the same form and flow to send
 * a different request.
 */
package com.seldevo.chiyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.address.bean.vo.AddressInfoVo;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.Map;

/**
 * 功能: 新增收货地址
 */
public class NewAddDeliveryActivity extends BaseActivity {
    protected EditText etNewAddUsername, etNewAddPhone, etNewAddDetailAddress;
    protected TextView tv_new_add_area;
    /**
     * Built in saveAddress only after validation passes and read back in onRequestSuccess, so the
     * result carries exactly what was submitted; no dsptId is set on it here.
     */
    protected AddressInfoVo addressInfoVo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_new_add_delivery);
    }

    @Override
    protected void initView() {
        setTitleText("新增收货地址");
        etNewAddUsername = (EditText) findViewById(R.id.et_new_add_username);
        etNewAddPhone = (EditText) findViewById(R.id.et_new_add_phone);
        tv_new_add_area = (TextView) findViewById(R.id.tv_new_add_area);
        etNewAddDetailAddress = (EditText) findViewById(R.id.et_new_add_detail_address);
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_new_add_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputFromWindow(v);
                saveAddress();
            }
        });
    }

    /**
     * Hook for the URL, by default the one INSERT_USER_DSPT already holds; saveAddress writes it
     * onto whichever action getRequestAction returns before sending.
     */
    protected String getRequestUrl() {
        return RequestAction.INSERT_USER_DSPT.parameter.getUrl();
    }

    protected RequestAction getRequestAction() {
        return RequestAction.INSERT_USER_DSPT;
    }

    /**
     * 新增的地址还没有 id
     */
    public int getDsptId() {
        return 0;
    }

    /**
     * Fields are trimmed, so input of only spaces counts as empty. The checks run in form order
     * and only the first missing field is reported: with a blank phone and a blank area, only the
     * phone prompt appears.
     */
    private void saveAddress() {
        String name = etNewAddUsername.getText().toString().trim();
        String phone = etNewAddPhone.getText().toString().trim();
        String area = tv_new_add_area.getText().toString().trim();
        String address = etNewAddDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入收货人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(area)) {
            showShortToast("请输入所在地区");
        } else if (TextUtils.isEmpty(address)) {
            showShortToast("请输入详细地址");
        } else {
            addressInfoVo = new AddressInfoVo();
            addressInfoVo.setDsptName(name);
            addressInfoVo.setDsptPhone(phone);
            addressInfoVo.setDsptArea(area);
            addressInfoVo.setDsptAddress(address);
            // SignUtils supplies the base parameter map; the address keys are added on top, with
            // the id taken from getDsptId.
            Map<String, Object> params = SignUtils.getParameters();
            params.put("userDspt.dsptId", getDsptId());
            params.put("userDspt.userId", BaseApplication.user.getUserId());
            params.put("userDspt.dsptName", name);
            params.put("userDspt.dsptPhone", phone);
            params.put("userDspt.dsptArea", area);
            params.put("userDspt.dsptAddress", address);
            // The action's shared parameter object gets its URL and parameters right before
            // sending, so the request carries this call's values.
            RequestAction action = getRequestAction();
            action.parameter.setUrl(getRequestUrl());
            action.parameter.setParameters(params);
            sendPostRequest(action);
        }
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case INSERT_USER_DSPT:
                // The result content is cast to String and shown as the server's message, then
                // RESULT_OK and the address are returned under the key user_address.
                showShortToast((String) success.getResultContent());
                Intent intent = new Intent();
                intent.putExtra("user_address", addressInfoVo);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case INSERT_USER_DSPT:
                showShortToast(failure.getMessage());
                break;
        }
    }
}
