/*
 * Read-only holder that Gson fills from the data of the getHomeConfig answer; the tabs and the
 * float ad reuse BrandBean's id, name, image and link shape, and unread is a plain count.
 */
package com.syvano.shoppingguide.model;

import com.syvano.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * The home tab's configuration: hot words, category tabs, the float ad and the unread messages.
 */
public class HomeConfig {
    private List<Goods_Search_Hot_New> hotWords;
    private List<BrandBean> tabs;
    private BrandBean floatAd;
    private int unread;

    public List<Goods_Search_Hot_New> getHotWords() {
        return hotWords;
    }

    public List<BrandBean> getTabs() {
        return tabs;
    }

    public BrandBean getFloatAd() {
        return floatAd;
    }

    public int getUnread() {
        return unread;
    }
}
