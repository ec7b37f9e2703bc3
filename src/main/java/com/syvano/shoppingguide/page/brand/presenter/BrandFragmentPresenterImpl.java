/*
 * Fills a brand category page in two steps. loadData() first fetches the category's brands and
 * shows them in a horizontal row, then hands their ids to a GoodsListController that loads the
 * goods grid for those brands. init() has to run before loadData(), because it creates the
 * controller that loadData's answer uses. The failure of the brand request is shown here; the
 * controller shows the states of the goods request.
 */
package com.syvano.shoppingguide.page.brand.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.BrandBean;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.page.brand.BrandFragmentView;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * A brand category's page: its brands (r=brand/list&cate=) in a row, and their goods
 * (r=goods/list&brand=) below.
 */
public class BrandFragmentPresenterImpl implements BrandFragmentPresenter {
    private final BrandFragmentView view;
    /**
     * Backing list of the brand row's adapter; each answer refills it in place, so the adapter
     * keeps the same reference.
     */
    private final List<BrandBean> brands = new ArrayList<>();
    private GoodsListController controller;

    public BrandFragmentPresenterImpl(BrandFragmentView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getBrandRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getBrandRecycler().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The root of the item layout has to be a TextView, because onBindViewHolder casts
                // itemView to one.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(brands.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return brands.size();
            }
        });
        // Two columns; GridLayoutManager extends LinearLayoutManager, so the controller's position
        // tracking and next-page check work on this grid.
        view.getRecyclerList().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 2));
        controller = new GoodsListController(view.getHostActivity(), view.getRecyclerList(), new GoodsListAdapter(), "goods/list")
                .states(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton())
                .swipe(view.getSwipeLayout());
    }

    @Override
    public void loadData(final int loadType) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // This replaces the reload listener the controller set in init(), so a retry fetches the
        // brands again as well as the goods.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(GoodsListController.LOAD_FIRST);
            }
        });
        ApiClient.call(ApiClient.api().getBrands(ApiClient.params(view.getHostActivity(), "brand/list",
                "cate", String.valueOf(view.getPageId()))), new Consumer<List<BrandBean>>() {
            @Override
            public void accept(List<BrandBean> data) {
                // When the answer arrives and the brand row is null, the answer is ignored.
                if (view.getBrandRecycler() == null) {
                    return;
                }
                brands.clear();
                brands.addAll(data);
                view.getBrandRecycler().getAdapter().notifyDataSetChanged();
                // Joins every id, so brands 12, 7 and 30 give brand=12,7,30; an empty answer gives
                // an empty brand value.
                List<String> ids = new ArrayList<>();
                for (BrandBean brand : brands) {
                    ids.add(String.valueOf(brand.getId()));
                }
                // setParam replaces the earlier value, so each reload filters by the current
                // brands only.
                controller.setParam("brand", TextUtils.join(",", ids));
                // loadType is passed on unchanged, so a pull to refresh of the page refreshes both
                // the brands and the goods.
                controller.load(loadType);
            }
        }, new Action() {
            @Override
            public void run() {
                showError();
            }
        });
    }

    /**
     * The goods load never started here, so this stops both the loading view and the swipe
     * indicator before showing the error.
     */
    private void showError() {
        if (view.getErrorReloadLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    }
}
