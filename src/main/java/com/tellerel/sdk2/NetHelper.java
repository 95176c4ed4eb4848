/*
 * Sends the SDK's form-encoded POST requests. postRequest opens a connection and picks proxy use
 * from SdkGlobals.userConfig. It adds two custom headers built by getAppConfigJson and
 * getGameParam, writes the body from buildQueryString and returns the response body as a string.
 * appConfig and gson are shared static fields created on first use by the header builders.
 * Failures are not thrown but come back as text, so callers must parse the result to tell success
 * from failure.
 */
package com.tellerel.sdk2;

import android.text.TextUtils;

import com.tellerel.sdk2.beans.AppConfig;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.utils.RequestUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class NetHelper {



    // 构建app_config
    public static String getAppConfigJson() {
        // Returns a fixed marker string instead of JSON when no user config has been loaded or
        // when its yinsi flag equals 1; only otherwise is appConfig serialized.
        Config.Data data = SdkGlobals.userConfig;
        if (data == null) {
            return "kyzh:This parameter was not obtained0 !!";
        }
        if (data.getYinsi() == 1) {
            return "kyzh:Insufficient permissions";
        }
        if (appConfig == null) {
            appConfig = new AppConfig();
        }

        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(appConfig);
    }

    /**
     * Created on the first getAppConfigJson call that passes both checks, then reused; a default
     * AppConfig is serialized unless other code assigns one.
     */
    public static AppConfig appConfig = null;

    public static Gson gson = null;



    public static String postRequest(String url, Map<String, Object> params) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection connection;
        // A new default-trust socket factory is built on each call and installed as the
        // process-wide default for every HttpsURLConnection, not only this one.
        SSLSocketFactory socketFactory = createSslSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
        try {
            // A setProxy of 0, or no config yet, keeps the system proxy settings; any non-zero
            // value bypasses proxies.
            URL requestUrl = new URL(url);

            // 判断是否使用代理
            if (SdkGlobals.userConfig != null && SdkGlobals.userConfig.getSetProxy() != 0) {
                // 不使用代理
                connection = (HttpURLConnection) requestUrl.openConnection(Proxy.NO_PROXY);
            } else {
                // 使用默认的代理设置
                connection = (HttpURLConnection) requestUrl.openConnection();
            }

            connection.setRequestMethod("POST");
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(true); // 是否自动跳转
            connection.setUseCaches(false); // 是否使用缓存
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("appversion", getAppConfigJson());
            connection.setRequestProperty("gameParam", getGameParam());
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("accept","application/json");

            String data = buildQueryString(params, true);
            // 请求参数可能含有令牌，只记录长度
            LogU.getInstance("KyzhNet").i("request body length: " + data.length());
            if (data != null) {
                if (!TextUtils.isEmpty(data)) {
                    connection.setRequestProperty("Content-Length", String.valueOf(data.getBytes().length));
                    OutputStream outputSteam = connection.getOutputStream();
                    outputSteam.write(data.getBytes());
                    outputSteam.flush();
                    outputSteam.close();
                }
            }

            // Only HTTP 200 reads the body; any other status returns an empty string with no error
            // text.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                br.close();
            }

            // 关闭连接
            connection.disconnect();
        } catch (Exception e) {
            // The exception's toString, such as a timeout description after the 5000 ms limits, is
            // returned as if it were the body.
            return e.toString();
        }
        return response.toString();
    }

    // 构建查询参数
    public static String buildQueryString(Map<String, Object> params, Boolean isPost) throws UnsupportedEncodingException {
        // Joins entries as key=value pairs separated by &, URL-encoding each in UTF-8, and
        // prefixes ? only when isPost is false. For example, a=1 and b="x y" give a=1&b=x+y. Order
        // follows the map's iteration order, so a HashMap may reorder fields. A null value throws
        // NullPointerException, and a null map gives an empty string.
        if (params != null) {
            StringBuilder query = new StringBuilder();
            Boolean isFirstParam = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (isFirstParam) {
                    if (!isPost) {
                        query.append("?");
                    }
                    isFirstParam = false;
                } else {
                    query.append("&");
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
            }
            return query.toString();
        } else {
            return "";
        }
    }

    // 获得游戏参数
    public static String getGameParam() {
        // An empty or null channel yields a fixed marker string. Otherwise channel, payment and
        // notice are joined with commas and encrypted, and Gson wraps the ciphertext in JSON
        // quotes, so abc becomes "abc".
        if (TextUtils.isEmpty(SdkGlobals.pendingChannel)) {
            return "kyzh:This parameter was not obtained1 !!";
        } else {
            String encrypted = RequestUtils.aesEcb(SdkGlobals.pendingChannel + "," + SdkGlobals.pendingPayment + "," + SdkGlobals.pendingNotice);
            if (gson == null) {
                gson = new Gson();
            }
            return gson.toJson(encrypted);
        }
    }

    // 创建使用系统默认证书校验的 SSLSocketFactory
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers select the platform defaults, so server certificates are
            // checked against the system trust store; on failure null is returned.
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 自定义 TrustManager，用于信任所有证书
    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
            // 不做任何检查，即信任所有客户端证书
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            // 不做任何检查，即信任所有服务器证书
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // 返回一个空数组
            return new X509Certificate[0];
        }
    }
}
