/*
 * Lists the user's delivery addresses page by page and lets the user add one or open one for
 * editing. The add button and an item tap both start another activity with the same request code,
 * and a RESULT_OK coming back under that code reloads the list from page 1. Paging follows the
 * base list pattern: currentPageNum drives each request, page 1 replaces the data, later pages
 * append, and the completion event redraws the list.
 */
package com.seldevo.chiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseListActivity;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.address.bean.vo.AddressInfoVo;
import com.seldevo.chiyu.http.StatusCode;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.List;
import java.util.Map;

/**
 * 收货地址: 点击修改, 新增
 */
public class UserDeliveryAddressActivity extends BaseListActivity {
    /**
     * One request code serves both the add and the edit screen, so onActivityResult treats either
     * result the same way.
     */
    private static final int code_save_address = 100;
    /**
     * 1-based page of the next request; it is incremented on load-more and decremented again when
     * that page fails.
     */
    private int currentPageNum = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_delivery_address);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("收货地址");
        findViewById(R.id.btn_new_add_delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so the add screen starts with an empty form.
                startActivityForResult(NewAddDeliveryActivity.class, null, code_save_address);
            }
        });
    }

    @Override
    protected void initData() {
        reLoad();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        currentPageNum = 1;
        requestAddresses();
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        // The base call records the item count, so a page that adds nothing makes notifyDataChange
        // stop further loads.
        super.onLoadMore(itemsCount, maxLastVisiblePosition);
        currentPageNum++;
        requestAddresses();
    }

    private void requestAddresses() {
        Map<String, Object> params = SignUtils.getParameters();
        params.put("userDspt.userId", BaseApplication.user.getUserId());
        params.put("pageNum", currentPageNum);
        // The parameters live on the shared SELECT_USER_DSPT_LIST action and are replaced on every
        // call.
        RequestAction.SELECT_USER_DSPT_LIST.parameter.setParameters(params);
        sendPostRequest(RequestAction.SELECT_USER_DSPT_LIST);
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case SELECT_USER_DSPT_LIST:
                emptyLoadSuccess();
                // Replace the data on page 1 (refresh or reload) and append it for any later page.
                if (currentPageNum == 1) {
                    clearAllData();
                }
                addAll((List<AddressInfoVo>) success.getResultContent());
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case SELECT_USER_DSPT_LIST:
                // NOT_MORE_DATA is not treated as an error: page 1 ends up empty, and a later page
                // keeps what is already loaded.
                if (failure.getStatusCode() == StatusCode.NOT_MORE_DATA) {
                    if (currentPageNum == 1) {
                        clearAllData();
                    }
                    emptyLoadSuccess();
                } else {
                    // Steps back the page so the next attempt repeats it; page 1 never drops below
                    // 1. The reload button invokes reLoad by name.
                    if (currentPageNum > 1) {
                        currentPageNum--;
                    }
                    clickReloadButton(this, "reLoad");
                    emptyLoadFailure(failure.getMessage(), "请重试");
                }
                break;
        }
    }

    @Override
    public void onRequestCompleted(ResponseComplete complete) {
        switch (complete.getRequestAction()) {
            case SELECT_USER_DSPT_LIST:
                notifyDataChange();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save under code_save_address triggers a reload; a cancelled add or
        // edit leaves the list as it is.
        if (requestCode == code_save_address && resultCode == RESULT_OK) {
            reLoad();
        }
    }

    @Override
    protected void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        AddressInfoVo address = (AddressInfoVo) data.get(position);
        Bundle bundle = new Bundle();
        // The bundle keys are the same strings as the address request parameter names; the id goes
        // in as an int and the other fields as strings.
        bundle.putInt("userDspt.dsptId", address.getDsptId());
        bundle.putString("userDspt.dsptName", address.getDsptName());
        bundle.putString("userDspt.dsptPhone", address.getDsptPhone());
        bundle.putString("userDspt.dsptArea", address.getDsptArea());
        bundle.putString("userDspt.dsptAddress", address.getDsptAddress());
        startActivityForResult(ModifyDeliveryAddressActivity.class, bundle, code_save_address);
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, int type) {
        return new AddressViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutResId(int type) {
        return R.layout.item_delivery_address;
    }

    @Override
    protected void initItemData(BaseViewHolder holder, int position) {
        AddressInfoVo address = (AddressInfoVo) data.get(position);
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        viewHolder.tvAddressName.setText(address.getDsptName());
        viewHolder.tvAddressPhone.setText(address.getDsptPhone());
        // Area and detail are joined with one space, so area A and detail B show as "A B".
        viewHolder.tvAddressDetail.setText(address.getDsptArea() + " " + address.getDsptAddress());
    }

    class AddressViewHolder extends BaseViewHolder {
        TextView tvAddressName, tvAddressPhone, tvAddressDetail;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View itemView) {
            tvAddressName = (TextView) itemView.findViewById(R.id.tv_address_name);
            tvAddressPhone = (TextView) itemView.findViewById(R.id.tv_address_phone);
            tvAddressDetail = (TextView) itemView.findViewById(R.id.tv_address_detail);
        }
    }
}
