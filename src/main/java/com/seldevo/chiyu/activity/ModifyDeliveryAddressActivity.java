/*
 * Reuses the new-address form from NewAddDeliveryActivity to edit an existing delivery address. It
 * reads the address id and fields from the launch extras and prefills the inherited inputs. It
 * overrides the request URL, the action (UPDATE_USER_DSPT) and the address id, so the parent's
 * submit path sends an update. On success it returns the parent's addressInfoVo, stamped with this
 * id, to the caller and closes.
 */
package com.seldevo.chiyu.activity;

import android.content.Intent;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;

/**
 * 功能:修改收获地址
 */

public class ModifyDeliveryAddressActivity extends NewAddDeliveryActivity {
    private Integer dsptId;
    private String dsptName;
    private String dsptPhone;
    private String dsptAddress;
    private String dsptArea;

    @Override
    protected void setContentView() {
        super.setContentView();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(getResourceString(R.string.title_modify_delivery_address));

        // Falls back to -1 when no id was passed; getDsptId then returns that value.
        dsptId = getInt("userDspt.dsptId", -1);
        dsptName = getString("userDspt.dsptName", "");
        dsptPhone = getString("userDspt.dsptPhone", "");
        dsptArea = getString("userDspt.dsptArea", "");
        dsptAddress = getString("userDspt.dsptAddress", "");

    }

    @Override
    protected void initData() {
        // The parent sets up the form first, and the fields are filled afterwards.
        super.initData();

        etNewAddUsername.setText(dsptName);
        etNewAddPhone.setText(dsptPhone);
        tv_new_add_area.setText(dsptArea);
        etNewAddDetailAddress.setText(dsptAddress);
    }

    @Override
    protected String getRequestUrl() {
        return "http://203.0.113.10:9918/shop/site/userdspt/updateUserDspt.action";
    }

    @Override
    protected RequestAction getRequestAction() {
        return RequestAction.UPDATE_USER_DSPT;
    }

    @Override
    public int getDsptId() {
        return dsptId;
    }

    @Override
    public void onRequestSuccess(ResponseSuccess responseSuccess) {
        switch (responseSuccess.getRequestAction()) {
            case UPDATE_USER_DSPT:

                // The result content must be a String here, or this cast fails.
                showShortToast((String) responseSuccess.getResultContent());

                Intent intent = new Intent();
                // The id is copied into the returned object so the caller can match the edited
                // address.
                addressInfoVo.setDsptId(dsptId);
                intent.putExtra("user_address", addressInfoVo);
                setResult(RESULT_OK, intent);

                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure responseFailure) {
        switch (responseFailure.getRequestAction()) {
            case UPDATE_USER_DSPT:
                showShortToast(responseFailure.getMessage());
                break;
        }
    }
}
