package com.syvano.shoppingguide.model;

public class GoodsBean {
    private int id;
    private String title;
    private String image;
    private double price;
    private int sales;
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

    public int getSales() {
        return sales;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
