/*
 * Pages through the current user's vouchers in a BaseListActivity list. A refresh resets to page 1
 * and a scroll to the end asks for the next page; both send the same request with currentPageNum.
 * The response handlers use that page number to decide whether to replace or append the data. The
 * list is redrawn on the completion event, which is also where the base class notices that a page
 * brought nothing new.
 */
package com.seldevo.chiyu.activity;

import android.view.View;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseListActivity;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.coupons.bean.vo.CouponsInfoVo;
import com.seldevo.chiyu.http.StatusCode;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.List;
import java.util.Map;

/**
 * 我的代金券
 */
public class UserCouponsActivity extends BaseListActivity {
    /**
     * 1-based page to request next. It is raised before a load-more request and stepped back if
     * that request fails for any reason other than no more data.
     */
    private int currentPageNum = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_coupons);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的代金券");
    }

    @Override
    protected void initData() {
        // reLoad shows the loading empty view and then calls onRefresh, which fetches page 1.
        reLoad();
    }

    @Override
    public void onRefresh() {
        // The base call clears the loading-more flag before page 1 is requested.
        super.onRefresh();
        currentPageNum = 1;
        requestCoupons();
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        // The base call records the current item count; notifyDataChange compares the new size
        // with it and stops further loads when a page adds nothing.
        super.onLoadMore(itemsCount, maxLastVisiblePosition);
        currentPageNum++;
        requestCoupons();
    }

    private void requestCoupons() {
        Map<String, Object> params = SignUtils.getParameters();
        params.put("userId", BaseApplication.user.getUserId());
        params.put("pageNum", currentPageNum);
        // Parameters are stored on the shared GET_MY_COUPONS_LIST action, so they must be set
        // immediately before sending.
        RequestAction.GET_MY_COUPONS_LIST.parameter.setParameters(params);
        sendPostRequest(RequestAction.GET_MY_COUPONS_LIST);
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case GET_MY_COUPONS_LIST:
                emptyLoadSuccess();
                // Page 1 replaces the list and resets the no-more-data flag; later pages append.
                if (currentPageNum == 1) {
                    clearAllData();
                }
                addAll((List<CouponsInfoVo>) success.getResultContent());
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case GET_MY_COUPONS_LIST:
                // No more data on page 1 means an empty list, so old items are cleared. On a later
                // page the loaded items stay and the empty view stays hidden.
                if (failure.getStatusCode() == StatusCode.NOT_MORE_DATA) {
                    if (currentPageNum == 1) {
                        clearAllData();
                    }
                    emptyLoadSuccess();
                } else {
                    // Undoes the increment so the next load-more asks for the same page again; a
                    // failing page 3 leaves currentPageNum at 2. The reload button then calls the
                    // public reLoad by name.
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
            case GET_MY_COUPONS_LIST:
                notifyDataChange();
                break;
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, int type) {
        return new CouponViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutResId(int type) {
        return R.layout.item_coupon;
    }

    @Override
    protected void initItemData(BaseViewHolder holder, int position) {
        // position is already an index into data, because the base adapter subtracts the headers.
        CouponsInfoVo coupon = (CouponsInfoVo) data.get(position);
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        viewHolder.tvCouponMoney.setText("￥" + coupon.getCouponsMoney());
        viewHolder.tvCouponName.setText(coupon.getCouponsName());
        viewHolder.tvCouponCondition.setText("满" + coupon.getFullMoney() + "元可用");
        viewHolder.tvCouponEndTime.setText("有效期至 " + coupon.getEndTime());
    }

    class CouponViewHolder extends BaseViewHolder {
        TextView tvCouponMoney, tvCouponName, tvCouponCondition, tvCouponEndTime;

        public CouponViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View itemView) {
            tvCouponMoney = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponCondition = (TextView) itemView.findViewById(R.id.tv_coupon_condition);
            tvCouponEndTime = (TextView) itemView.findViewById(R.id.tv_coupon_end_time);
        }
    }
}
