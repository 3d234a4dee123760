/*
 * Builds request parameter maps stamped with the current time and turns them into a signed query
 * string. A caller takes a map from getParameters, adds its own entries, then passes the map to
 * createEncryptionParam.
 */
package com.seldevo.chiyu.utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数与签名
 */
public class SignUtils {
    /**
     * 新的请求参数表, 带时间戳
     */
    public static Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }

    /**
     * 页面地址的查询串: 按键排序的参数, 末尾是它们 "k1=v1&k2=v2" 的 MD5 签名 sign
     */
    public static String createEncryptionParam(Map<String, Object> params) {
        StringBuilder plain = new StringBuilder();
        StringBuilder query = new StringBuilder("?");
        try {
            // TreeMap orders the keys, so the signed text does not depend on insertion order. The
            // signed text uses raw values, while the query uses URL-encoded values.
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                String value = String.valueOf(entry.getValue());
                plain.append(plain.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(value);
                query.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Example: for {timestamp=5, a=x y} the signed text is "a=x y&timestamp=5" and the result
        // is "?a=x+y&timestamp=5&sign=" followed by the MD5 of that text.
        return query.append("sign=").append(MD5Utils.MD5(plain.toString())).toString();
    }
}
