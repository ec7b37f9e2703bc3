/*
 * Loads the rush-buy rounds and builds one list page per round. loadData shows the loading view
 * and requests the rounds. On success, showRounds fills a FragmentTabAdapter, hooks the round
 * indicator to the pager and jumps to the running round. On failure, showError shows a retry
 * button that calls loadData again.
 */
package com.syvano.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.syvano.shoppingguide.model.RushBuyRoundBean;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.syvano.shoppingguide.page.index.ddq.IndexDdqView;
import com.syvano.shoppingguide.ui.adapter.FragmentTabAdapter;

import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The rush-buy rounds of r=ddq/rounds: the indicator and one list page per round, opened on the
 * running round.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.call(ApiClient.api().getRounds(ApiClient.params(view.getHostActivity(), "ddq/rounds")),
                new Consumer<List<RushBuyRoundBean>>() {
                    @Override
                    public void accept(List<RushBuyRoundBean> rounds) {
                        showRounds(rounds);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // A null pager means the view is gone by the time the reply arrives, so nothing is
        // touched.
        if (view.getViewPager() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        FragmentTabAdapter adapter = new FragmentTabAdapter(view.getChildManager());
        // Ends as the last round with status 1, or 0 when no round has it; for statuses 2, 1, 0 it
        // ends at 1.
        int running = 0;
        for (int i = 0; i < rounds.size(); i++) {
            adapter.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i), rounds.get(i).getRound_show());
            if (rounds.get(i).getStatus() == 1) {
                running = i;
            }
        }
        view.getViewPager().setAdapter(adapter);
        view.getRecyclerIndicator().setRounds(rounds, view.getViewPager());
        // Jumps without animation so the page opens directly on the running round.
        view.getViewPager().setCurrentItem(running, false);
    }

    private void showError() {
        // Skips the update when the error view is gone.
        if (view.getLinearErrorReload() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
