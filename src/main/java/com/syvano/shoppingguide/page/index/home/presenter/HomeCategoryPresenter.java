package com.syvano.shoppingguide.page.index.home.presenter;

/**
 * Contract for the presenter of one home category's goods list.
 */
public interface HomeCategoryPresenter {
    void updatePosition(int position);

    void initList();

    void initListener();

    void loadData(int loadType);
}
