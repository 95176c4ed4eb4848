/*
 * Response shape for the list of secondary accounts, filled by Gson from small_list. The tests
 * read user_name from the first entry.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class SmallBean extends BaseBean<SmallBean.Data> {

    public static class Data {
        private List<Small_list> small_list;

        public List<Small_list> getSmall_list() {
            return small_list;
        }

        /**
         * 小号
         */
        public static class Small_list {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
