/*
 * Builds and dispatches one HTTP request. The nested Builder collects url, method, params,
 * callback, tag and content type, and build() copies them into a new HttpRequest. execute() then
 * creates a fresh HttpUrlClient and sets its user agent and an authorization value computed from
 * the method, url and params. It routes by the method string: "GET" goes to client.get, "POST"
 * goes to client.postAsync, and any other value, including a null method, sends nothing. cancel()
 * acts on the client created by the latest execute(), so it has to be called after execute().
 */
package com.tellerel.gamesdk.common.utils_base.net;

import com.tellerel.gamesdk.common.utils_base.net.http.HttpCallback;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpClient;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpUrlClient;
import com.tellerel.gamesdk.common.utils_base.net.impl.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";

    private String tag;
    private String url;
    private String method;
    private Map<String, Object> params;

    private HttpClient client;
    private HttpCallback callback;
    private String contentType;

    // private 私有化构造方法，通过构造者创建实例对象
    private HttpRequest(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.tag = builder.tag;
        this.contentType = builder.contentType;
        // Only the reference is copied, so the request and the Builder share one params map, and
        // later changes to the caller's map show up in what gets sent.
        this.params = builder.params;
        this.callback = builder.callback;
    }

    /**
     * 执行请求
     */
    public void execute() {

        client = new HttpUrlClient();
        client.setUserAgent(RequestFactory.getUserAgent());

        // The authorization is derived from the same method, url and params that are sent next,
        // and it is stored on the client before get or postAsync so the connection can read it.
        client.setAuthorization(RequestFactory.getAuthorization(method, url, params));
        // The comparison is case-sensitive, so a lowercase "get" or "post" matches neither branch.
        if (GET_METHOD.equals(method)) {
            client.get(url, params, callback);

        } else {
            if (POST_METHOD.equals(method)) {
                client.postAsync(url, params, callback);
            }
        }
    }

    public void cancel() {
        client.cancel();
    }

    /**
     * HttpRequest构造者
     *
     */
    public static class Builder {

        private String url;
        private String tag;
        private String method;
        private String contentType;
        private Map<String, Object> params;
        private HttpCallback callback;

        public Builder setCallback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setPostMethod(String method) {
            this.method = "POST";
            return this;
        }

        public Builder setParams(HashMap<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * 构建HttpRequest
         */
        public HttpRequest build() {
            return new HttpRequest(this);
        }

        /**
         * 设置url
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 设置tag
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * 设置Content-type
         */
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }
    }

}
