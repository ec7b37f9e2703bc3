/*
 * Holds a category's name, image URL and child categories, read through getters only. Being
 * Serializable lets a whole category tree travel inside a fragment's arguments.
 */
package com.syvano.shoppingguide.page.index.category.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category; a level-1 category holds its level-2 categories as children.
 */
public class CategoryLevel1 implements Serializable {
    private String name;
    private String image;
    private List<CategoryLevel1> children;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel1> getChildren() {
        return children;
    }
}
