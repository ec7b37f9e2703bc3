package com.syvano.shoppingguide.page.index.ddq.presenter;

/**
 * Contract for the rush-buy page presenter: a single call loads the rounds.
 */
public interface IndexDdqPresenter {
    void loadData();
}
