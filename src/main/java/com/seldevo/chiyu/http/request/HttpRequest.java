/*
 * Runs each request on a pool of three worker threads. post copies the parameters; the worker
 * resolves the URL against rootUrl, sends the parameters as a UTF-8 form POST, parses the JSON
 * reply and posts the result on EventBus. If statusCode equals StatusCode.REQUEST_SUCCESS, the
 * worker posts a ResponseSuccess whose resultContent is parsed into the request's result class.
 * Any other code gives a ResponseFailure with the server's message, and any exception gives a
 * ResponseFailure with SERVER_BUSY. A ResponseComplete follows in every case.
 */
package com.seldevo.chiyu.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldevo.chiyu.http.StatusCode;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.RequestParameter;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;

/**
 * 以表单POST请求服务器, 结果经 EventBus 发给界面:
 * 成功(200)为 ResponseSuccess, 其他为 ResponseFailure, 之后总是 ResponseComplete
 */
public class HttpRequest {
    /**
     * 服务器根地址, 替换请求地址中的 RequestUrls.ROOT_URL (设置: R.string.server_root_url)
     */
    public static String rootUrl = RequestUrls.ROOT_URL;
    /**
     * At most three requests run at once; further requests wait in the executor's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Gson is thread-safe, so all workers share this one instance.
     */
    private static final Gson gson = new Gson();

    /**
     * Swaps only the prefix: a URL made of RequestUrls.ROOT_URL followed by "user/login" becomes
     * rootUrl followed by "user/login". URLs not starting with ROOT_URL pass through unchanged.
     */
    public static String resolve(String url) {
        return url.startsWith(RequestUrls.ROOT_URL) ? rootUrl + url.substring(RequestUrls.ROOT_URL.length()) : url;
    }

    public static void post(final RequestAction action) {
        final RequestParameter parameter = action.parameter;
        // Copied on the calling thread so that changes to the request's map after post do not
        // reach the worker.
        final Map<String, Object> params = new HashMap<>(parameter.getParameters());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                EventBus bus = EventBus.getDefault();
                try {
                    // Any failure here falls into the catch: a connection error, an HTTP error
                    // status (getInputStream throws), a body that is not a JSON object, or a
                    // missing statusCode.
                    JsonObject json = JsonParser.parseString(send(resolve(parameter.getUrl()), params)).getAsJsonObject();
                    int statusCode = json.get("statusCode").getAsInt();
                    // A missing or JSON-null message becomes an empty string.
                    String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : "";
                    if (statusCode == StatusCode.REQUEST_SUCCESS) {
                        // The content is parsed inside the try, so a parse error is also reported
                        // as the network failure below.
                        bus.post(new ResponseSuccess().set(action, statusCode, message,
                                parse(json.get("resultContent"), parameter.getResultClass())));
                    } else {
                        bus.post(new ResponseFailure().set(action, statusCode, message, null));
                    }
                } catch (Exception e) {
                    // Failure posts carry no result content.
                    bus.post(new ResponseFailure().set(action, StatusCode.SERVER_BUSY, "网络连接失败，请稍后重试", null));
                }
                // Posted after success and failure alike, with status 0 and no message or content.
                bus.post(new ResponseComplete().set(action, 0, null, null));
            }
        });
    }

    /**
     * A missing or JSON-null content yields null. A JSON array yields a List, not an array, with
     * each element parsed into resultClass; for example, a two-object array parsed with
     * OrderInfoVo gives a List of two OrderInfoVo.
     */
    private static Object parse(JsonElement content, Class resultClass) {
        if (content == null || content.isJsonNull()) {
            return null;
        }
        if (content.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : content.getAsJsonArray()) {
                list.add(gson.fromJson(element, resultClass));
            }
            return list;
        }
        return gson.fromJson(content, resultClass);
    }

    private static String send(String url, Map<String, Object> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Keys and values are URL-encoded as UTF-8. A null value goes through String.valueOf and
        // is sent as the text "null".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 10 seconds and each read up to 15 seconds before an exception
        // is thrown.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        // Lets the connection send a request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads the whole body into memory in 4 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        // Always decoded as UTF-8, whatever charset the response declares.
        return body.toString("UTF-8");
    }
}
