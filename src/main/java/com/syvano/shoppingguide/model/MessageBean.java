/*
 * A message's title and content, as Gson fills them from a getMessages answer.
 */
package com.syvano.shoppingguide.model;

public class MessageBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
