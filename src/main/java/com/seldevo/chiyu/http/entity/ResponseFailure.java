package com.seldevo.chiyu.http.entity;

/**
 * Http请求失败的结果
 */
public class ResponseFailure extends ResponseResult {
}
