/*
 * Shows the waybill number passed in the starting Intent under postId after a label; without that
 * extra, an empty string follows the label.
 */
package com.seldevo.chiyu.activity;

import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;

/**
 * 物流信息: 消息所带的运单号
 */
public class OrderLogisticsInfoActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_logistics_info);
    }

    @Override
    protected void initView() {
        setTitleText("物流信息");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_logistics_post_id)).setText("运单号：" + getString("postId", ""));
    }
}
