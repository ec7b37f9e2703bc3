/*
 * Holder for one hot search word; name has a setter so callers can rewrite it, while assign can
 * only be read.
 */
package com.syvano.shoppingguide.model.db;

/**
 * A hot search word; assign 1 marks the one the search bars recommend.
 */
public class Goods_Search_Hot_New {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}
