/*
 * Contract for an HTTP client: setters for the User-Agent and Authorization values, GET and
 * asynchronous POST calls that report through HttpCallback, and cancel.
 */
package com.tellerel.gamesdk.common.utils_base.net.http;

import java.util.Map;

public interface HttpClient {
    void cancel();

    void setUserAgent(String userAgent);

    void get(String url, Map<String, Object> param, HttpCallback callback);

    void setAuthorization(String authorization);

    void postAsync(String url, Map<String, Object> param, HttpCallback callback);
}
