/*
 * Call init() once before loadData, which takes a GoodsListController load type.
 */
package com.syvano.shoppingguide.page.brand.presenter;

public interface BrandFragmentPresenter {
    void init();

    void loadData(int loadType);
}
