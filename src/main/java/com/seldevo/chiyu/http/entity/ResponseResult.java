/*
 * Result carrier posted on EventBus. set fills all four fields and returns this, so a subclass
 * instance can be created, filled and posted in one expression.
 */
package com.seldevo.chiyu.http.entity;

/**
 * Http请求的结果: 请求实例、状态码、消息和结果内容
 */
public class ResponseResult {
    /**
     * The request this result answers, so subscribers can tell which call it belongs to when
     * several are in flight.
     */
    private RequestAction requestAction;
    private int statusCode;
    private String message;
    private Object resultContent;

    public ResponseResult set(RequestAction requestAction, int statusCode, String message, Object resultContent) {
        this.requestAction = requestAction;
        this.statusCode = statusCode;
        this.message = message;
        this.resultContent = resultContent;
        return this;
    }

    public RequestAction getRequestAction() {
        return requestAction;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getResultContent() {
        return resultContent;
    }
}
