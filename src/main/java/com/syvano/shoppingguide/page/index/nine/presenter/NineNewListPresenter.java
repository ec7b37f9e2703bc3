/*
 * The contract for one 9.9 tab's goods page; its page index is passed through setPageNum.
 */
package com.syvano.shoppingguide.page.index.nine.presenter;

public interface NineNewListPresenter {
    void setPageNum(int position);

    void initList();

    void loadData(int loadType);
}
