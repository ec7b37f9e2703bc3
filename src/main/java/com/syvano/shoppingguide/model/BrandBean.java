/*
 * Plain holder read only through getters; its fields have no setters, so the Gson converter used
 * by ApiClient fills them straight from the answer.
 */
package com.syvano.shoppingguide.model;

/**
 * A named entry with an id, an image and a link: a brand, a brand category, a home tab or an ad.
 */
public class BrandBean {
    private int id;
    private String name;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
