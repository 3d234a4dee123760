/*
 * Login record stored in the local LitePal database through DataSupport; BaseApplication loads the
 * last saved row as the current user.
 */
package com.seldevo.chiyu.bean.user.bean.vo;

import org.litepal.crud.DataSupport;

/**
 * 用户信息, 登录后保存在本地数据库
 */
public class UserInfoVo extends DataSupport {
    private Integer userId;
    private String userName;
    private String userPwd;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPwd() {
        return userPwd;
    }
}
