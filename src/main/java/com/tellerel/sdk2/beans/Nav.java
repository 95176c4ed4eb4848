/*
 * Holds one floating-ball menu entry. KyzhWealActivity loads url in a web view when it is
 * non-empty, otherwise shows content as text, and shows its back button only when back is true.
 * Entries come either from Gson decoding JSON or from NavBuilder, which can set every field except
 * icon.
 */
package com.tellerel.sdk2.beans;

/**
 * 悬浮窗菜单项：有url时打开网页，否则显示content
 */
public class Nav {
    private String title;
    private String code;
    private String icon;
    private String url;
    private String content;
    private boolean back;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isBack() {
        return back;
    }

    public static class NavBuilder {
        private final Nav nav = new Nav();

        public NavBuilder(String title, String code) {
            nav.title = title;
            nav.code = code;
        }

        public NavBuilder setBack(boolean back) {
            nav.back = back;
            return this;
        }

        public NavBuilder setUrl(String url) {
            nav.url = url;
            return this;
        }

        public NavBuilder setContent(String content) {
            nav.content = content;
            return this;
        }

        /**
         * Returns the same Nav every time, so setter calls made on the builder afterwards still
         * change an entry that was already built.
         */
        public Nav build() {
            return nav;
        }
    }
}
