/*
 * Envelope for the platform config. SDKAPI.init stores its Data in SdkGlobals.userConfig before
 * reporting init success. Each flag is an int that stays 0 when missing from the JSON.
 */
package com.tellerel.sdk2.beans;

public class Config extends BaseBean<Config.Data> {

    public static class Data {
        /**
         * 1 不上传设备信息
         */
        private int yinsi;
        /**
         * 非0 不使用系统代理
         */
        private int setProxy;
        /**
         * 1 显示平台币
         */
        private int is_coin;

        public int getYinsi() {
            return yinsi;
        }

        public int getSetProxy() {
            return setProxy;
        }

        public int getIs_coin() {
            return is_coin;
        }
    }
}
