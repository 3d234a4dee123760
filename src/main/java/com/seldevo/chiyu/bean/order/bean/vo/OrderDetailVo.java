/*
 * One ordered item's name and image. It is Parcelable so that orders carrying it can pass between
 * screens.
 */
package com.seldevo.chiyu.bean.order.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单中的一件商品: 名称和图片
 */
public class OrderDetailVo implements Parcelable {
    private String shopName;
    private String shopImg;

    public String getShopName() {
        return shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: name first, then image.
        dest.writeString(shopName);
        dest.writeString(shopImg);
    }

    public static final Creator<OrderDetailVo> CREATOR = new Creator<OrderDetailVo>() {
        @Override
        public OrderDetailVo createFromParcel(Parcel source) {
            // Fields are set directly because there are no setters. A null string written by
            // writeString reads back as null.
            OrderDetailVo detail = new OrderDetailVo();
            detail.shopName = source.readString();
            detail.shopImg = source.readString();
            return detail;
        }

        @Override
        public OrderDetailVo[] newArray(int size) {
            return new OrderDetailVo[size];
        }
    };
}
