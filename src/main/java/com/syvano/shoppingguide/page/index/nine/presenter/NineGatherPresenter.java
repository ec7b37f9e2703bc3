/*
 * The contract for a tag's goods list: call initList once, then loadData for each load.
 */
package com.syvano.shoppingguide.page.index.nine.presenter;

public interface NineGatherPresenter {
    void initList();

    void loadData(int loadType);
}
