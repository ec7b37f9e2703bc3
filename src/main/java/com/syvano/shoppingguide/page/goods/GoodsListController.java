/*
 * Owns the paging of one goods list. load() builds the page request from the route, a page number
 * and any filter params; on success it stores page and total, fills the adapter and updates the
 * state views. The optional views are attached by chained calls after construction and are
 * null-checked wherever they are used, so any of them may be left out. Scrolling drives both the
 * float button's position display and the automatic next-page load when the last item shows. Each
 * load disposes the previous request, so only one is live at a time.
 */
package com.syvano.shoppingguide.page.goods;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvano.shoppingguide.model.GoodsPage;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.network.BaseResult;
import com.syvano.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads a paged goods list into a RecyclerView: the loading, error and empty views, pull to
 * refresh, the next page at the end of the list, and the float button with "current/total".
 * Load types: 70001 pull to refresh, 70002 first load, 70003 next page, 70004 first load of a tab.
 */
public class GoodsListController extends RecyclerView.OnScrollListener {
    public static final int LOAD_REFRESH = 70001;
    public static final int LOAD_FIRST = 70002;
    public static final int LOAD_NEXT = 70003;
    public static final int LOAD_TAB = 70004;
    /** The float button shows from this position of the last visible goods on. */
    public static final int FLOAT_FROM = 6;

    public interface OnLoadListener {
        void onLoaded(GoodsPage page);
    }

    private final Activity activity;
    private final RecyclerView recycler;
    private final GoodsListAdapter adapter;
    private final String route;
    /**
     * Extra query params sent with every page, such as brand; they are added last, so a key named
     * page or r would override the controller's own.
     */
    private final Map<String, String> filter = new HashMap<>();
    private SwipeToLoadLayout swipe;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View floatBtn;
    private View floatNum;
    private View floatToTop;
    private TextView floatCurrent;
    private TextView floatTotal;
    private View.OnClickListener toTopListener;
    private OnLoadListener loadListener;
    /**
     * Number of the last page that loaded successfully, counting from 1; a failed load leaves it
     * unchanged.
     */
    private int page;
    /**
     * Goods count of the whole list from the last successful answer; next-page loads stop once the
     * adapter holds this many.
     */
    private int total;
    /**
     * True while a request runs; it blocks only next-page loads, and any other type goes ahead and
     * disposes the running request.
     */
    private boolean busy;
    private Disposable request;

    public GoodsListController(Activity activity, RecyclerView recycler, GoodsListAdapter adapter, String route) {
        this.activity = activity;
        this.recycler = recycler;
        this.adapter = adapter;
        this.route = route;
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(this);
    }

    public GoodsListController states(View loading, View error, Button reload) {
        loadingView = loading;
        errorView = error;
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(LOAD_FIRST);
            }
        });
        return this;
    }

    public GoodsListController empty(View empty) {
        emptyView = empty;
        return this;
    }

    public GoodsListController swipe(SwipeToLoadLayout swipeLayout) {
        swipe = swipeLayout;
        return this;
    }

    public GoodsListController onLoaded(OnLoadListener listener) {
        loadListener = listener;
        return this;
    }

    public GoodsListController floatButton(View button, View num, TextView current, TextView totalView, View toTop) {
        floatBtn = button;
        floatNum = num;
        floatCurrent = current;
        floatTotal = totalView;
        floatToTop = toTop;
        toTopListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
                // Updates the float button at once; position 0 is below FLOAT_FROM, so the button
                // hides.
                updatePosition(0);
            }
        };
        toTop.setOnClickListener(toTopListener);
        return this;
    }

    public void setParam(String name, String value) {
        filter.put(name, value);
    }

    public void load(final int loadType) {
        // Next pages are skipped while busy or once every item is in: with total 45 and 40 items a
        // next page loads, with 45 items it does not.
        if (loadType == LOAD_NEXT && (busy || adapter.getItemCount() >= total)) {
            return;
        }
        busy = true;
        // Every type except LOAD_NEXT restarts at page 1, so a refresh after three pages asks for
        // page 1 and replaces the list.
        final int nextPage = loadType == LOAD_NEXT ? page + 1 : 1;
        // Only first loads and tab loads show the loading view; refresh and next page rely on the
        // swipe layout's own indicator.
        show(loadingView, loadType == LOAD_FIRST || loadType == LOAD_TAB);
        show(errorView, false);
        Map<String, String> params = ApiClient.params(activity, route, "page", String.valueOf(nextPage));
        params.putAll(filter);
        // Disposing the previous request means its callbacks never run, so an older answer cannot
        // overwrite the list after this one starts.
        release();
        request = ApiClient.onMain(ApiClient.api().getGoodsList(params)).subscribe(new Consumer<BaseResult<GoodsPage>>() {
            @Override
            public void accept(BaseResult<GoodsPage> result) {
                if (result.getStatus() != 0) {
                    fail(loadType, result.getMsg());
                    return;
                }
                // page and total change only on success, so a failed next page is asked for again
                // with the same number.
                page = nextPage;
                total = result.getData().getTotal();
                adapter.setData(result.getData().getList(), loadType == LOAD_NEXT);
                // The empty view follows total, not the page size, so it shows only when the whole
                // list is empty.
                show(emptyView, total == 0);
                done();
                if (loadListener != null) {
                    loadListener.onLoaded(result.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                fail(loadType, error.toString());
            }
        });
    }

    private void fail(int loadType, String why) {
        LogUtil.error("GoodsListController-" + route + "-->" + why);
        // A failed next page shows no error view, so the goods already loaded stay on screen.
        if (loadType != LOAD_NEXT) {
            show(errorView, true);
        }
        done();
    }

    private void done() {
        busy = false;
        show(loadingView, false);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    public void release() {
        if (request != null) {
            request.dispose();
        }
    }

    /**
     * Called when the list is shown: from then on its to-top takes the float button, which every
     * list of a pager shares.
     */
    public void updatePosition(int position) {
        if (floatToTop != null) {
            floatToTop.setOnClickListener(toTopListener);
        }
        showPosition(position);
    }

    /**
     * Shows the float button from FLOAT_FROM on, with the position (from 1) of the last visible
     * goods over the list's total.
     */
    private void showPosition(int position) {
        if (floatBtn == null) {
            return;
        }
        show(floatBtn, position >= FLOAT_FROM);
        // Counts from 1: last visible position 9 reads 10 over total, and position -1 from an
        // empty list reads 0.
        floatCurrent.setText(String.valueOf(position + 1));
        floatTotal.setText(String.valueOf(total));
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        show(floatNum, !idle);
        show(floatToTop, idle);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // Stays -1 for any other layout manager, which hides the float button and never triggers a
        // next page.
        int last = -1;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid gives one last position per span, and the largest is used, so spans
            // ending at 10 and 11 give 11.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        showPosition(last);
        // Reaching the last adapter item asks for the next page; load() drops the request while
        // busy or once the list is complete, so a burst of scroll events sends at most one request
        // at a time.
        if (last >= 0 && last >= adapter.getItemCount() - 1) {
            load(LOAD_NEXT);
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
