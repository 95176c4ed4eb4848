/*
 * Real-name record, holding the name and the ID number, that the ID-card info request returns.
 */
package com.tellerel.sdk2.beans;

public class VerifyInfoBean extends BaseBean<VerifyInfoBean.Data> {

    /**
     * 实名信息
     */
    public static class Data {
        private String name;
        private String idcard;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
