/*
 * One change in points. recordType 0 means income and any other value means spending;
 * recordIntegral is boxed, so a missing amount stays null.
 */
package com.seldevo.chiyu.bean.user.bean.vo;

/**
 * 积分记录: recordType 0 收入, 其他 支出
 */
public class UserIntegralRecordVo {
    private int recordType;
    private String recordWhy;
    private Double recordIntegral;
    private String createTime;

    public int getRecordType() {
        return recordType;
    }

    public String getRecordWhy() {
        return recordWhy;
    }

    public Double getRecordIntegral() {
        return recordIntegral;
    }

    public String getCreateTime() {
        return createTime;
    }
}
