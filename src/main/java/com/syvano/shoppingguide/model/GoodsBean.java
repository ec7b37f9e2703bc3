/*
 * One goods item as the goods-list answers carry it; GoodsListAdapter shows its title, image and
 * price, and the collect screen counts the items whose invalid flag is set.
 */
package com.syvano.shoppingguide.model;

public class GoodsBean {
    private int id;
    private String title;
    private String image;
    private double price;
    private boolean invalid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
