package com.seldevo.chiyu.activity;

/**
 * 用户注册界面: UserRegisterActivitytw 的表单, 注册请求
 */
public class UserRegisterActivity extends UserRegisterActivitytw {
}
