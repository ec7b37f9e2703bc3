package com.syvano.shoppingguide.page.index.ddq.presenter;

/**
 * Contract for the presenter of one rush-buy round's goods list.
 */
public interface IndexDdqListPresenter {
    void setCurrentPosition(int position);

    void initData();

    void loadData(int loadType);
}
