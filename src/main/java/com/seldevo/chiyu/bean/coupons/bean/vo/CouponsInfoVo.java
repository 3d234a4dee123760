/*
 * Read-only coupon holder filled by reflection. Face value, spending threshold and end time are
 * kept as the server's strings, so any arithmetic needs parsing first.
 */
package com.seldevo.chiyu.bean.coupons.bean.vo;

/**
 * 代金券: 名称, 面额, 满多少可用, 有效期
 */
public class CouponsInfoVo {
    private String couponsName;
    private String couponsMoney;
    private String fullMoney;
    private String endTime;

    public String getCouponsName() {
        return couponsName;
    }

    public String getCouponsMoney() {
        return couponsMoney;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public String getEndTime() {
        return endTime;
    }
}
