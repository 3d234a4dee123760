/*
 * Describes one request: its URL, the class its result is parsed into, and its form parameters.
 * The one-argument constructor defaults the result class to String.
 */
package com.seldevo.chiyu.http.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Http请求的地址、结果类型和参数
 */
public class RequestParameter {
    private String url;
    private Class resultClass;
    /**
     * HttpRequest.post copies this map when the request is queued, so later changes do not affect
     * a request that has already been posted.
     */
    private Map<String, Object> parameters = new HashMap<>();

    public RequestParameter(String url, Class resultClass) {
        this.url = url;
        this.resultClass = resultClass;
    }

    public RequestParameter(String url) {
        this(url, String.class);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Class getResultClass() {
        return resultClass;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }
}
