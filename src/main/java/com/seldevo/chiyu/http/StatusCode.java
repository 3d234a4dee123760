package com.seldevo.chiyu.http;

/**
 * 网络请求得到的状态码
 */
public class StatusCode {
    /**
     * 服务器正常处理数据后返回的状态码
     */
    public static final int REQUEST_SUCCESS = 200;
    /**
     * 服务器已经没有更多数据返回
     */
    public static final int NOT_MORE_DATA = 201;
    /**
     * 服务器异常,不能处理数据
     */
    public static final int SERVER_BUSY = 300;
    /**
     * 服务器 代码有错误
     */
    public static final int SERVER_ERROR = 500;

}
