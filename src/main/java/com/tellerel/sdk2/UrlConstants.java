/*
 * Holds the SDK's request endpoints as public, reassignable static strings, and a nested
 * X509TrustManager that hands client and server certificate checks to the platform's default X509
 * trust manager. Each endpoint is a query string of ct and ac parameters with no scheme, host or
 * path, and baseUrl starts empty.
 */
package com.tellerel.sdk2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class UrlConstants {

    /**
     * Checks certificates against the platform's default trust store.
     */
    public static class SystemTrustManager implements X509TrustManager {
        /**
         * Builds a TrustManagerFactory for the default algorithm and initialises it with a null
         * KeyStore, which selects the platform's default certificate store, then returns the first
         * X509TrustManager it offers. Factory and key store errors are wrapped in
         * CertificateException, the only checked type the interface methods may throw, and finding
         * no X509 manager ends in that exception too.
         */
        private static X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A new factory and delegate are built on every call; a chain the delegate rejects
            // surfaces as its CertificateException.
            systemTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /**
     * Starts empty; the endpoint strings below carry only a query.
     */
    public static String baseUrl = "";
    public static String appLoginUrl = "?ct=sdk2023&ac=AppLogin";
    public static String mobileLoginUrl = "?ct=sdk2023&ac=Mobile_login";
    public static String loginUrl = "?ct=sdk2023&ac=login";
    public static String registerUrl = "?ct=sdk2023&ac=reg";
    public static String usernameUrl = "?ct=sdk2023&ac=username";
    public static String idcardUrl = "?ct=sdk2023&ac=Idcard";
    public static String smallListUrl = "?ct=sdk2023&ac=Small_list";
    public static String sendSmsUrl = "?ct=sdk2023&ac=sendsms";
    public static String userTokenUrl = "?ct=sdk2023&ac=user_token";
    public static String userUrl = "?ct=sdk2023&ac=user";
    public static String smallAddUrl = "?ct=sdk2023&ac=Small_add";
    public static String idcardInfoUrl = "?ct=sdk2023&ac=idcard_info";
    public static String editIdcardUrl = "?ct=sdk2023&ac=edit_idcard";
    public static String bindMobileUrl = "?ct=sdk2023&ac=BindMobile";
    public static String signMobileUrl = "?ct=sdk2023&ac=SignMobile";
    public static String payUrl = "?ct=sdk2023&ac=pay";
    public static String newsUrl = "?ct=sdk2023&ac=news";
    public static String newsInfoUrl = "?ct=sdk2023&ac=news_info";
    public static String roleUrl = "?ct=sdk2023&ac=role";
    /**
     * Uses ct=sdk, unlike the other endpoints here.
     */
    public static String walletUrl = "?ct=sdk&ac=wallet";
    public static String payCoinUrl = "?ct=sdk2023&ac=paycoin";
    public static String payCoinGoUrl = "?ct=sdk2023&ac=paycoin_go";
    public static String retrieveUrl = "?ct=sdk2023&ac=Retrieve";
    public static String checkWhuidUrl = "?ct=sdk2023&ac=checkwhuid";
    public static String heartbeatUrl = "?ct=sdk2023&ac=heartbeat";
    public static String memberInfoUrl = "?ct=sdk2023&ac=member_info";
}
