/*
 * Shows a paged list of the user's orders from the passedNotBillingOrder request, each with its
 * invoice status and a button that opens InvoiceActivity for the order. requestOrderList builds
 * each page request from currentPageNum. The response handlers read the same counter: page 1
 * replaces the list, and later pages are appended. A failed later page moves the counter back one
 * step. Each row's layout and holder depend on how many commodities the order has. An OK result
 * from InvoiceActivity under request code 200 triggers onRefresh, which reloads from page 1 so the
 * changed invoice status shows up.
 */
package com.seldevo.chiyu.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseListActivity;
import com.seldevo.chiyu.adapter.OrderCommodityAdapter;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.order.bean.vo.OrderDetailVo;
import com.seldevo.chiyu.bean.order.bean.vo.OrderInfoVo;
import com.seldevo.chiyu.http.StatusCode;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.DensityUtil;
import com.seldevo.chiyu.utils.SignUtils;
import com.seldevo.chiyu.view.AlmightyRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

public class QualificationListActivity extends BaseListActivity {

    /**
     * Each view type picks both the row layout in getItemLayoutResId and the holder class in
     * getViewHolder, so the two methods must stay in step.
     */
    public static final int TYPE_SINGLE_COMMODITY = 1;
    public static final int TYPE_MULTIPLE_COMMODITY = 2;
    private OrderInfoVo orderInfos;
    private String password;
    private ProgressDialog progressDialog;
    private static final int CODE_ORDER_DETAIL_WAIT_PAY = 100;
    private static final int BACK_MONEY = 101;
    /***
     * 当前跳转的position
     */
    protected int currentPosition;
    /***
     * 当前页数
     */
    protected int currentPageNum = 1;
    private int delPosition;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_order_list_wait_pay);
    }

    @Override
    protected void initView() {
        super.initView();
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        // Each order card is separated by a 5dp band in the same light grey, converted to pixels
        // for the device density.
        addItemDecoration(builder.color(Color.parseColor("#ECEBF1")).size(DensityUtil.dip2px(this, 5)).build());
    }

    @Override
    protected void initData() {
        // The empty view shows a loading state until the first page arrives or fails.
        emptyLoading();//正在加载中
        requestOrderList();
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, int type) {
        // Any type other than TYPE_MULTIPLE_COMMODITY falls back to the single-commodity holder,
        // which matches the layout fallback in getItemLayoutResId.
        BaseViewHolder holder;
        switch (type) {
            case TYPE_MULTIPLE_COMMODITY:
                holder = new MultipleCommodityViewHolder(view);
                break;
            default:
                holder = new SingleCommodityViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    protected int getItemLayoutResId(int type) {
        return type == TYPE_MULTIPLE_COMMODITY ?
                R.layout.item_order_multiple_commodity : R.layout.item_order_general;
    }

    @Override
    protected void initItemData(BaseViewHolder holder, int position) {
        final OrderInfoVo orderInfo = (OrderInfoVo) data.get(position);
        final List<OrderDetailVo> orderDetails = orderInfo.getOrderDetailList();
        // This cast holds for both view types, because both holders extend GeneralOrderViewHolder.
        GeneralOrderViewHolder goViewHolder = (GeneralOrderViewHolder) holder;
        goViewHolder.btnOrderListGeneral.setText("去开票");

        // Holders are recycled, so the button is re-enabled on every bind; otherwise a row that
        // once showed a pending-review order would stay disabled.
        goViewHolder.btnOrderListGeneral.setEnabled(true);//开票按钮可用
        int ifBillinf = orderInfo.getIfBillinf();//开票状态【0-未开票，1-待审核，-1-未通过，其他-已开票】
        if (ifBillinf == 0) {
            goViewHolder.tvOrderState.setText("未开票");
        } else if (ifBillinf == 1) {
            goViewHolder.tvOrderState.setText("待审核");
            goViewHolder.btnOrderListGeneral.setEnabled(false);
        } else if (ifBillinf == -1) {
            goViewHolder.tvOrderState.setText("未通过");
        } else {
            goViewHolder.tvOrderState.setText("已开票");
        }

        goViewHolder.tvOrderNumber.setText(getResourceString(R.string.lab_order_no) + orderInfo.getOrderNo());
        goViewHolder.tvOrderTotal.setText("￥" + orderInfo.getOrderNeedPay());
        goViewHolder.tvOrderCreatedTime.setText(orderInfo.getCreateTime());
        // The shared row layout has a logistics button, which this list always hides.
        goViewHolder.btnOrderListViewLogistics.setVisibility(View.GONE);

        // A new listener is attached on every bind, so a recycled holder opens the invoice screen
        // for the order it currently shows.
        goViewHolder.btnOrderListGeneral.setOnClickListener(new OrderClickListener(orderInfo));

        // Single-commodity rows show only the first detail's name and image. getItemType sends
        // orders with more than one detail to the horizontal list branch instead.
        if (holder instanceof SingleCommodityViewHolder) {//每笔订单中的第一个产品
            final OrderDetailVo orderDetail = orderDetails.get(0);
            SingleCommodityViewHolder scViewHolder = (SingleCommodityViewHolder) holder;
            scViewHolder.tvCommodityName.setText(orderDetail.getShopName());
            imageLoader.displayImage(orderDetail.getShopImg(), scViewHolder.ivCommodityIcon, BaseApplication.options);
        } else if (holder instanceof MultipleCommodityViewHolder) {
            MultipleCommodityViewHolder mcViewHolder = (MultipleCommodityViewHolder) holder;
            // The layout manager and adapter are replaced on every bind, so a recycled row never
            // keeps the previous order's commodities.
            mcViewHolder.arvOrderCommodityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mcViewHolder.arvOrderCommodityList.setAdapter(new OrderCommodityAdapter(this, orderInfo.getOrderDetailList()) {
                @Override
                public void onOrderCommodityClickListener() {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("orderInfo", orderInfo);
                    QualificationListActivity.this.startActivity(OrderDetailActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected int getItemType(int position) {
        OrderInfoVo orderInfo = (OrderInfoVo) data.get(position);
        List<OrderDetailVo> orderDetailVos = orderInfo.getOrderDetailList();
        // With 1 detail this returns TYPE_SINGLE_COMMODITY; with 3 details it returns
        // TYPE_MULTIPLE_COMMODITY.
        return orderDetailVos.size() > 1 ? TYPE_MULTIPLE_COMMODITY : TYPE_SINGLE_COMMODITY;
    }

    @Override
    protected void onItemClick(RecyclerView recyclerView, View view, int position) {
    }

    /***
     * 显示我的订单列表
     */
    protected void requestOrderList() {
        // The page number and user id are added to the map from SignUtils. The map is then stored
        // on the passedNotBillingOrder action just before posting, so each post carries the
        // current value of currentPageNum.
        Map<String, Object> params = SignUtils.getParameters();
        params.put("pageNum", currentPageNum);//页码
        params.put("orderInfo.userId", BaseApplication.user.getUserId());
        RequestAction.passedNotBillingOrder.parameter.setParameters(params);
        sendPostRequest(RequestAction.passedNotBillingOrder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 200 is the request code OrderClickListener uses to launch InvoiceActivity.
                case 200:
                    onRefresh();
                    break;
            }
        }
    }

    protected class SingleCommodityViewHolder extends GeneralOrderViewHolder {

        ImageView ivCommodityIcon;
        TextView tvCommodityName;

        public SingleCommodityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View view) {
            super.initItemView(view);
            ivCommodityIcon = (ImageView) view.findViewById(R.id.iv_commodity_icon);
            tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
        }
    }

    protected class MultipleCommodityViewHolder extends GeneralOrderViewHolder {

        AlmightyRecyclerView arvOrderCommodityList;

        public MultipleCommodityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View view) {
            super.initItemView(view);
            arvOrderCommodityList = (AlmightyRecyclerView) view.findViewById(R.id.arv_order_commodity_list);
        }
    }

    protected class GeneralOrderViewHolder extends BaseViewHolder {

        TextView tvOrderState;
        TextView tvOrderNumber;
        TextView tvOrderCreatedTime;
        TextView tvOrderTotal;
        Button btnOrderListGeneral;
        Button btnOrderListViewLogistics;

        public GeneralOrderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View view) {
            tvOrderState = (TextView) view.findViewById(R.id.tv_order_state);
            tvOrderNumber = (TextView) view.findViewById(R.id.tv_order_number);
            tvOrderCreatedTime = (TextView) view.findViewById(R.id.tv_order_created_time);
            tvOrderTotal = (TextView) view.findViewById(R.id.tv_order_total);
            btnOrderListGeneral = (Button) view.findViewById(R.id.btn_order_list_general);
            btnOrderListViewLogistics = (Button) view.findViewById(R.id.btn_order_list_view_logistics);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to page 1 makes onRequestSuccess clear the old rows before adding the fresh
        // ones.
        currentPageNum = 1;
        requestOrderList();
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        super.onLoadMore(itemsCount, maxLastVisiblePosition);
        // The counter moves forward before the request. If the request fails, onRequestFailure
        // steps it back, so a retry asks for the same page again.
        currentPageNum++;
        requestOrderList();
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case passedNotBillingOrder:
                emptyLoadSuccess();
                // A first page replaces the list; any later page is appended to the rows already
                // shown.
                if (currentPageNum == 1) {
                    clearAllData();
                }
                List<OrderInfoVo> orderInfoVos = (List<OrderInfoVo>) success.getResultContent();
                addAll(orderInfoVos);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case passedNotBillingOrder:
                // NOT_MORE_DATA counts as an empty result, not an error. On page 1 it leaves an
                // empty list; on later pages the rows already loaded stay.
                if (failure.getStatusCode() == StatusCode.NOT_MORE_DATA) {
                    if (currentPageNum == 1) {
                        clearAllData();
                    }
                    emptyLoadSuccess();
                    break;
                } else {
                    // Example: loading page 4 fails, so the counter drops back to 3 and the next
                    // load-more asks for page 4 again. A failure on page 1 leaves the counter at
                    // 1.
                    if (currentPageNum > 1) {
                        currentPageNum--;
                    }
                    // Wires the empty view's retry button and shows the server's message both in
                    // the empty view and as a toast.
                    clickReloadButton(this, "reLoad");
                    emptyLoadFailure(failure.getMessage(), "请重试");
                    showShortToast(failure.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestCompleted(ResponseComplete complete) {
        switch (complete.getRequestAction()) {
            case passedNotBillingOrder:
                // The adapter is told to redraw once the request completes, after the handlers
                // above have changed the data.
                notifyDataChange();
                break;
        }
    }

    /**
     * Holds the order for one row, so the click sends that row's order number.
     */
    private class OrderClickListener implements View.OnClickListener {
        private OrderInfoVo orderInfo;

        public OrderClickListener(OrderInfoVo orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderInfo.getOrderNo());
            // Request code 200 sends the result back to onActivityResult, which refreshes the list
            // on RESULT_OK.
            startActivityForResult(InvoiceActivity.class, bundle, 200);
        }

    }
}
