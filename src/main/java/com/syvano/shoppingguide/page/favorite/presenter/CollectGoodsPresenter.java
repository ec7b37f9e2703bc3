/*
 * Call initRecyclerView() once before loadGoodsList with a GoodsListController load type.
 */
package com.syvano.shoppingguide.page.favorite.presenter;

public interface CollectGoodsPresenter {
    void initRecyclerView();

    void loadGoodsList(int loadType);
}
