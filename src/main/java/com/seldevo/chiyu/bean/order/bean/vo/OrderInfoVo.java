/*
 * Order holder that is Parcelable together with its item list, so a whole order can go into an
 * Intent. The items are written with writeTypedList and read back through OrderDetailVo.CREATOR.
 */
package com.seldevo.chiyu.bean.order.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单: 订单号, 应付金额, 下单时间, 开票状态(0-未开票, 1-待审核, -1-未通过, 其他-已开票)和商品
 */
public class OrderInfoVo implements Parcelable {
    private String orderNo;
    private String orderNeedPay;
    private String createTime;
    /**
     * Invoice state as listed in the class note. Being an int, it reads as 0 (not invoiced) when
     * never set.
     */
    private int ifBillinf;
    /**
     * Starts as an empty list, which createFromParcel needs, because readTypedList fills an
     * existing list rather than creating one.
     */
    private List<OrderDetailVo> orderDetailList = new ArrayList<>();

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNeedPay() {
        return orderNeedPay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIfBillinf() {
        return ifBillinf;
    }

    public List<OrderDetailVo> getOrderDetailList() {
        return orderDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(orderNeedPay);
        dest.writeString(createTime);
        dest.writeInt(ifBillinf);
        // Must stay last to match the read order in createFromParcel; writeTypedList writes each
        // item through that item's own writeToParcel.
        dest.writeTypedList(orderDetailList);
    }

    public static final Creator<OrderInfoVo> CREATOR = new Creator<OrderInfoVo>() {
        @Override
        public OrderInfoVo createFromParcel(Parcel source) {
            OrderInfoVo order = new OrderInfoVo();
            order.orderNo = source.readString();
            order.orderNeedPay = source.readString();
            order.createTime = source.readString();
            order.ifBillinf = source.readInt();
            source.readTypedList(order.orderDetailList, OrderDetailVo.CREATOR);
            return order;
        }

        @Override
        public OrderInfoVo[] newArray(int size) {
            return new OrderInfoVo[size];
        }
    };
}
