/*
 * Shows one order passed in the starting Intent under orderInfo: its number, invoice state, amount
 * due, creation time and a list of its items. Everything is filled once in initData, and nothing
 * is requested from the network.
 */
package com.seldevo.chiyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.adapter.OrderCommodityAdapter;
import com.seldevo.chiyu.bean.order.bean.vo.OrderInfoVo;
import com.seldevo.chiyu.view.AlmightyRecyclerView;

/**
 * 订单详情: 订单号, 开票状态, 金额, 时间和商品
 */
public class OrderDetailActivity extends BaseActivity {
    private TextView tvOrderNumber, tvOrderState, tvOrderTotal, tvOrderCreatedTime;
    private AlmightyRecyclerView arvOrderCommodityList;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initView() {
        setTitleText("订单详情");
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvOrderState = (TextView) findViewById(R.id.tv_order_state);
        tvOrderTotal = (TextView) findViewById(R.id.tv_order_total);
        tvOrderCreatedTime = (TextView) findViewById(R.id.tv_order_created_time);
        arvOrderCommodityList = (AlmightyRecyclerView) findViewById(R.id.arv_order_commodity_list);
    }

    @Override
    protected void initData() {
        // Requires the orderInfo extra, because getParcelableExtra returns null without it.
        OrderInfoVo orderInfo = getIntent().getParcelableExtra("orderInfo");
        int ifBillinf = orderInfo.getIfBillinf();
        // Invoice flag mapping: 0 is not invoiced, 1 is pending review, -1 is rejected, and any
        // other value (2, for example) counts as invoiced.
        tvOrderState.setText(ifBillinf == 0 ? "未开票" : ifBillinf == 1 ? "待审核" : ifBillinf == -1 ? "未通过" : "已开票");
        tvOrderNumber.setText(getResourceString(R.string.lab_order_no) + orderInfo.getOrderNo());
        tvOrderTotal.setText("￥" + orderInfo.getOrderNeedPay());
        tvOrderCreatedTime.setText(orderInfo.getCreateTime());
        // Items are shown as a vertical list, and the adapter receives the order's detail list
        // directly.
        arvOrderCommodityList.setLayoutManager(new LinearLayoutManager(this));
        arvOrderCommodityList.setAdapter(new OrderCommodityAdapter(this, orderInfo.getOrderDetailList()) {
            @Override
            public void onOrderCommodityClickListener() {
                // 已在订单详情中
            }
        });
    }
}
