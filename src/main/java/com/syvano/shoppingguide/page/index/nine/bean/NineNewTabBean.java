/*
 * One 9.9 tab as received: a numeric id, sent back as a list parameter, and the title shown on the
 * tab.
 */
package com.syvano.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

public class NineNewTabBean implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
