/*
 * Read-only points summary: the balance and a list of UserIntegralRecordVo entries. Both are
 * references, so either may be null when absent.
 */
package com.seldevo.chiyu.bean.integral.bean.vo;

import com.seldevo.chiyu.bean.user.bean.vo.UserIntegralRecordVo;

import java.util.List;

/**
 * 积分余额和积分记录
 */
public class IntegralUpdateRecord {
    private Double userIntegral;
    private List<UserIntegralRecordVo> userIntegralRecordList;

    public List<UserIntegralRecordVo> getUserIntegralRecordList() {
        return userIntegralRecordList;
    }

    public Double getUserIntegral() {
        return userIntegral;
    }
}
