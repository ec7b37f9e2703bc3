/*
 * Fetches the "nine/tabs" config and fills two parts of the page from it. The horizontal row of
 * navigation entries is rebuilt on every success, while the pager with one NineNewListFragment per
 * tab is built only on the first success. A deep link can arrive before the tabs, so jumpPage
 * keeps the URL in pendingJump and show applies it once the adapter exists. A failure shows a
 * retry layout whose button starts a first load again.
 */
package com.syvano.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.NineConfig;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.syvano.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.syvano.shoppingguide.page.index.nine.NineIndexPageViews;
import com.syvano.shoppingguide.page.index.nine.NineNewListFragment;
import com.syvano.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.syvano.shoppingguide.ui.adapter.FragmentTabAdapter;

import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The 9.9 tab of r=nine/tabs: its navigation entries, its tabs and a goods page for each tab.
 */
public class NineNewPresenter {
    private final NineIndexPageViews view;
    /**
     * Null until the first successful config. Once set, later loads keep the same tabs and
     * fragments and only refresh the navigation.
     */
    private FragmentTabAdapter adapter;
    private List<NineNewTabBean> tabs;
    /**
     * The last URL that jumpPage could not apply yet; it is cleared once applied.
     */
    private String pendingJump;

    public NineNewPresenter(NineIndexPageViews view) {
        this.view = view;
    }

    public void loadData(final int loadType) {
        // A pull to refresh already shows the swipe spinner, so the full-screen loading view is
        // hidden for it and shown for every other load type.
        view.getLoadingLayout().setVisibility(loadType == GoodsListController.LOAD_REFRESH ? View.GONE : View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.call(ApiClient.api().getNineConfig(ApiClient.params(view.getActivity(), "nine/tabs")),
                new Consumer<NineConfig>() {
                    @Override
                    public void accept(NineConfig config) {
                        show(config);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
    }

    /**
     * Pull to refresh: the navigation again, and the goods of the tab shown.
     */
    public void refresh() {
        loadData(GoodsListController.LOAD_REFRESH);
        // Before the first config there are no fragments, so only the config request runs.
        // Otherwise the page at the pager's current index reloads its own goods.
        if (adapter != null) {
            ((NineNewListFragment) adapter.getItem(view.getViewPager().getCurrentItem())).loadData();
        }
    }

    /**
     * Selects the tab whose id the URL's "tab" parameter names, once the tabs are there.
     */
    public void jumpPage(String url) {
        pendingJump = url;
        // Without tabs the URL stays in pendingJump for show to apply later; with a null URL there
        // is nothing to apply.
        if (tabs == null || url == null) {
            return;
        }
        // Example: a URL ending in "?tab=7" gives "7", which is compared with each tab id as text,
        // so the tab with id 7 is selected. If nothing matches, or there is no "tab" parameter,
        // the page stays where it is.
        String tabId = Uri.parse(url).getQueryParameter("tab");
        for (int i = 0; i < tabs.size(); i++) {
            if (String.valueOf(tabs.get(i).getId()).equals(tabId)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
        // This is reached only when tabs exist, so the jump counts as done even when no tab
        // matched.
        pendingJump = null;
    }

    private void show(NineConfig config) {
        // If the view no longer has its loading layout, the response is dropped and the page is
        // not touched.
        if (view.getLoadingLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        showNavigation(config.getNavigation());
        if (adapter == null) {
            tabs = config.getTabs();
            adapter = new FragmentTabAdapter(view.getChildManager());
            for (int i = 0; i < tabs.size(); i++) {
                // Each fragment gets its tab, its index and the "9.9" label, and the tab title
                // becomes its pager title.
                adapter.add(NineNewListFragment.newInstance(tabs.get(i), i, "9.9"), tabs.get(i).getTitle());
            }
            view.getViewPager().setAdapter(adapter);
            view.getTabLayout().setViewPager(view.getViewPager());
            // Applies a deep link that arrived before the tabs did.
            jumpPage(pendingJump);
        }
    }

    private void showNavigation(final List<NineConfig.Navigation> entries) {
        RecyclerView navigation = view.getRecyclerView();
        // Each call sets a new layout manager and a new adapter that reads the given list
        // directly.
        navigation.setLayoutManager(new LinearLayoutManager(view.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final NineConfig.Navigation entry = entries.get(position);
                ((TextView) holder.itemView).setText(entry.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(view.getActivity(),
                                entry.isSnap() ? NineGatherSnapGoodsListActivity.class : NineGatherGoodsListActivity.class);
                        intent.putExtra("intent_title", entry.getTitle());
                        intent.putExtra("intent_tag", entry.getTag());
                        view.getActivity().startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }

    private void showError() {
        // The same guard as in show, checked on the error layout.
        if (view.getErrorReloadLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each failure and replaces the previous one, so one tap
        // starts one first load.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(GoodsListController.LOAD_FIRST);
            }
        });
    }
}
