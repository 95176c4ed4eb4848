/*
 * Floating-ball payload: the signed-in user's profile plus three menu lists. KyzhWealActivity
 * merges nav_1, nav_2 and nav_3 into one grid in that order and skips any list that is null. The
 * tests fill it by decrypting the float-info response.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

/**
 * 悬浮窗用户信息与菜单
 */
public class UserBallBean {
    private User user;
    private List<Nav> nav_1;
    private List<Nav> nav_2;
    private List<Nav> nav_3;

    public User getUser() {
        return user;
    }

    public List<Nav> getNav_1() {
        return nav_1;
    }

    public List<Nav> getNav_2() {
        return nav_2;
    }

    public List<Nav> getNav_3() {
        return nav_3;
    }

    /**
     * Gson fills each field from the JSON key of the same name, so renaming a field stops that key
     * from being read.
     */
    public static class User {
        private String user_name;
        private String pet_name;
        private String head;
        private String coin;
        private String coin_name;
        /**
         * coin_pay and bind_pay are decoded as ints, while coin and bind are kept as strings.
         */
        private int coin_pay;
        private String bind;
        private String bind_name;
        private int bind_pay;
        private String bind_url;

        public String getUser_name() {
            return user_name;
        }

        public String getPet_name() {
            return pet_name;
        }

        public String getHead() {
            return head;
        }

        public String getCoin() {
            return coin;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public int getCoin_pay() {
            return coin_pay;
        }

        public String getBind() {
            return bind;
        }

        public String getBind_name() {
            return bind_name;
        }

        public int getBind_pay() {
            return bind_pay;
        }

        public String getBind_url() {
            return bind_url;
        }
    }
}
