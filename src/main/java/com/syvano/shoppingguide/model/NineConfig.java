/*
 * Holder that Gson fills from the getNineConfig answer: a list of navigation entries, each with a
 * title, a tag and a snap flag, and a list of NineNewTabBean tabs.
 */
package com.syvano.shoppingguide.model;

import com.syvano.shoppingguide.page.index.nine.bean.NineNewTabBean;

import java.util.List;

/**
 * The 9.9 tab: its navigation entries and its tabs.
 */
public class NineConfig {
    private List<Navigation> navigation;
    private List<NineNewTabBean> tabs;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<NineNewTabBean> getTabs() {
        return tabs;
    }

    /**
     * Declared static, so Gson can build it without an enclosing NineConfig instance.
     */
    public static class Navigation {
        private String title;
        private String tag;
        private boolean snap;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSnap() {
            return snap;
        }
    }
}
