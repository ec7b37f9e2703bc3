/*
 * Gson fills it from a goods/list answer; GoodsListController stops asking for pages once its
 * adapter holds total items.
 */
package com.syvano.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list and the number of goods in the whole list.
 */
public class GoodsPage {
    private int total;
    private List<GoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
