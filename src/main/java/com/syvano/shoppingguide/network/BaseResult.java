/*
 * Generic envelope that Gson fills for every wrapped answer; T comes from the ApiService method's
 * return type, such as List<BrandBean>.
 */
package com.syvano.shoppingguide.network;

/**
 * An answer of the API: status 0 is success, any other a failure that msg tells.
 */
public class BaseResult<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
