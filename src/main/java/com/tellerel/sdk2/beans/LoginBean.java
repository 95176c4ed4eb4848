/*
 * Envelope for the platform login. AccountManager stores DataBean in SdkGlobals.user and its token
 * in SdkGlobals.token, then posts uid and token for the channel login.
 */
package com.tellerel.sdk2.beans;

public class LoginBean extends BaseBean<LoginBean.DataBean> {

    public static class DataBean {
        private String uid;
        private String token;
        private String user_name;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
