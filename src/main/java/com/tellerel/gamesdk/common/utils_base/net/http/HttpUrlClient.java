/*
 * Implements HttpClient on top of HttpURLConnection. postAsync starts an HttpTask whose
 * HttpTaskListener calls post on a background thread. post form-encodes the params with buildQuery
 * and sends them with the authorization and user agent stored by the setters. On a 200 it returns
 * the response body; on any other status or on an exception it reports code 1202 through the
 * callback. post reads both header fields only when it runs, so the setters should come before
 * postAsync.
 */
package com.tellerel.gamesdk.common.utils_base.net.http;

import android.text.TextUtils;

import com.tellerel.gamesdk.common.utils_base.tool.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUrlClient implements HttpClient {
    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] certificates,
                                       String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certificates,
                                         String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static final String LOG_TAG = "kyzhHttpCon";

    private String authorization;
    private String userAgent;

    /**
     * Encodes keys and values as UTF-8 form pairs, and a null value gives "key=". For example
     * {a:1, b:"x y"} gives "a=1&b=x+y" as a body, or "?a=1&b=x+y" when isBody is false. A null map
     * gives "".
     */
    private static String buildQuery(Map<String, Object> param, Boolean isBody)
            throws UnsupportedEncodingException {
        if (param != null) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            // Pairs follow the map's iteration order, which for a HashMap need not match the order
            // the entries were inserted.
            Iterator<Map.Entry<String, Object>> iterator = param.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (first) {
                    first = false;
                    // isBody is a boxed Boolean, so passing null throws NullPointerException here
                    // when the map has at least one entry.
                    if (!isBody) {
                        builder.append("?");
                    }
                } else {
                    builder.append("&");
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append("=");
                if (entry.getValue() != null) {
                    builder.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Creates a TLS context with default key and trust managers and a fresh SecureRandom; it
     * returns null after printing the stack trace if TLS is unavailable or init fails.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // default trust managers: server certificates are verified against the system store
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();

        }
        return null;
    }

    final String post(String url, Map<String, Object> param, HttpCallback callback) {
        StringBuilder response = new StringBuilder();
        // This replaces the default factory for every HttpsURLConnection in the process, not only
        // for this request, and it runs outside the try, so an exception here propagates out of
        // post.
        HttpsURLConnection.setDefaultSSLSocketFactory(createSslSocketFactory());
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Both timeouts are 5000 ms, and a timeout surfaces as an exception handled by the
            // catch below.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Authorization", this.authorization);
            conn.setRequestProperty("User-Agent", this.userAgent);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded ");
            conn.setRequestProperty("accept", "application/json");
            String query = buildQuery(param, true);
            // buildQuery never returns null, so this is really a non-empty check: with no params,
            // neither a body nor a Content-Length is written.
            if ((query != null) && (!TextUtils.isEmpty(query))) {
                // URLEncoder output is ASCII, so the byte count equals the character count; for
                // example, "a=1&b=x+y" gives 9.
                conn.setRequestProperty("Content-Length", String.valueOf(query.getBytes().length));
                OutputStream os = conn.getOutputStream();
                os.write(query.getBytes());
                os.flush();
                os.close();
            }
            // Only 200 reads a body. Every other status, including other 2xx codes such as 201,
            // reports failure 1202, and post returns an empty string.
            switch (conn.getResponseCode()) {
                case HttpURLConnection.HTTP_OK://200
                    InputStream is = conn.getInputStream();
                    InputStreamReader isr = new InputStreamReader(is);
                    BufferedReader br = new BufferedReader(isr);
                    // Lines are appended without separators, so a multi-line response comes back
                    // with its line breaks removed.
                    while (true) {
                        String str = br.readLine();
                        if (str == null) {
                            break;
                        }
                        response.append(str);
                    }
                    br.close();
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST://400
                    Logger.error("Bad request");
                    callback.onFailure(1202, "Bad request");
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED://401
                    Logger.error("Unauthorized request");
                    callback.onFailure(1202, "Unauthorized");
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND://404
                    Logger.error("Resource not found");
                    callback.onFailure(1202, "Resource not found");
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR://500
                    Logger.error("Internal server error");
                    callback.onFailure(1202, "Internal server error");
                    break;
                default:
                    Logger.error("Other status code: " + conn.getResponseCode());
                    callback.onFailure(1202, "Other status code:" + conn.getResponseCode());
                    break;
            }
            conn.disconnect();
        } catch (Exception e) {
            Logger.error("post: " + e.getMessage());
            // Covers timeouts, malformed URLs and I/O errors. Because the callback runs here on
            // the background thread, the caller may get both this failure and an onPostExecute2
            // result.
            callback.onFailure(1202, "请求错误");
        }
        return response.toString();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void get(String url, Map<String, Object> param, HttpCallback callback) {
    }

    @Override
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public void postAsync(String url, Map<String, Object> param, HttpCallback callback) {
        // A new task per call, so one client can have several posts in flight.
        HttpTask task = new HttpTask();
        task.setListener(new HttpTaskListener(this, url, param, callback));
        // Returns at once. The response string reaches HttpTaskListener.onPostExecute2 on the main
        // thread, while failures reach the callback from post on the background thread.
        task.execute();
    }
}
