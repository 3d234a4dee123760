package com.seldevo.chiyu.http.entity;

/**
 * Http请求成功的结果
 */
public class ResponseSuccess extends ResponseResult {
}
