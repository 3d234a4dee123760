package com.seldevo.chiyu.http.entity;

/**
 * Http请求完成的结果
 */
public class ResponseComplete extends ResponseResult {

}
