/*
 * Single-step contract: init() sets the screen up and starts its request.
 */
package com.syvano.shoppingguide.page.brand.presenter;

public interface BrandPresenter {
    void init();
}
