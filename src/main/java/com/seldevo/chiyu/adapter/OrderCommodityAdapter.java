/*
 * Shows an order's goods in a RecyclerView, one row per OrderDetailVo with its name and its image,
 * loaded with the shared display options from BaseApplication. A tap on any row calls the
 * subclass's single no-argument callback, which gets neither the position nor the item.
 */
package com.seldevo.chiyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seldevo.chiyu.R;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.order.bean.vo.OrderDetailVo;

import java.util.List;

/**
 * 订单中的商品列表: 图片和名称, 点击任一商品回调 onOrderCommodityClickListener
 */
public abstract class OrderCommodityAdapter extends RecyclerView.Adapter<OrderCommodityAdapter.CommodityViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference and read on every bind and count, so later changes to
     * it show once the adapter is notified.
     */
    private List<OrderDetailVo> orderDetails;

    public OrderCommodityAdapter(Context context, List<OrderDetailVo> orderDetails) {
        this.context = context;
        this.orderDetails = orderDetails;
    }

    public abstract void onOrderCommodityClickListener();

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new CommodityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position) {
        OrderDetailVo orderDetail = orderDetails.get(position);
        holder.tvCommodityName.setText(orderDetail.getShopName());
        // Uses the options built in BaseApplication.onCreate, so that must have run first; images
        // are cached in memory and on disk.
        ImageLoader.getInstance().displayImage(orderDetail.getShopImg(), holder.ivCommodityIcon, BaseApplication.options);
        // The listener is set again on every bind because holders are reused for other positions;
        // the callback is not told which row was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderCommodityClickListener();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return orderDetails.size();
    }

    /**
     * Its views are found once, in initItemView, which the BaseViewHolder constructor calls.
     */
    public static class CommodityViewHolder extends BaseViewHolder {
        ImageView ivCommodityIcon;
        TextView tvCommodityName;

        CommodityViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs from the superclass constructor, before this class's field initializers would run,
         * so these fields must stay without initializers or the found views would be overwritten.
         */
        @Override
        public void initItemView(View itemView) {
            ivCommodityIcon = (ImageView) itemView.findViewById(R.id.iv_commodity_icon);
            tvCommodityName = (TextView) itemView.findViewById(R.id.tv_commodity_name);
        }
    }
}
