/*
 * Delivery-address holder with getters and setters. Because it is Serializable, it can travel as
 * an Intent or Bundle extra.
 */
package com.seldevo.chiyu.bean.address.bean.vo;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfoVo implements Serializable {
    /**
     * Integer rather than int, so an address without an id keeps null instead of 0. Unboxing that
     * null into an int throws.
     */
    private Integer dsptId;
    private String dsptName;
    private String dsptPhone;
    private String dsptArea;
    private String dsptAddress;

    public Integer getDsptId() {
        return dsptId;
    }

    public void setDsptId(Integer dsptId) {
        this.dsptId = dsptId;
    }

    public String getDsptName() {
        return dsptName;
    }

    public void setDsptName(String dsptName) {
        this.dsptName = dsptName;
    }

    public String getDsptPhone() {
        return dsptPhone;
    }

    public void setDsptPhone(String dsptPhone) {
        this.dsptPhone = dsptPhone;
    }

    public String getDsptArea() {
        return dsptArea;
    }

    public void setDsptArea(String dsptArea) {
        this.dsptArea = dsptArea;
    }

    public String getDsptAddress() {
        return dsptAddress;
    }

    public void setDsptAddress(String dsptAddress) {
        this.dsptAddress = dsptAddress;
    }
}
