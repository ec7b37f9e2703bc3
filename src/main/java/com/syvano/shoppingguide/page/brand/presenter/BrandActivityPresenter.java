/*
 * Drives the brand screen. init() sets the title from the intent and requests the category list.
 * On success it builds a pager with one BrandCategoryListFragment per category and ties it to the
 * tab strip; on failure it shows the error layout, whose button calls init() again. The presenter
 * keeps no state beyond its view, so a retry simply repeats the whole request.
 */
package com.syvano.shoppingguide.page.brand.presenter;

import android.view.View;

import com.syvano.shoppingguide.model.BrandBean;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.page.brand.BrandActivityView;
import com.syvano.shoppingguide.page.brand.BrandCategoryListFragment;
import com.syvano.shoppingguide.ui.adapter.FragmentTabAdapter;

import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The brand screen: its title and one page for each brand category of r=brand/cates.
 */
public class BrandActivityPresenter implements BrandPresenter {
    private final BrandActivityView view;

    public BrandActivityPresenter(BrandActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getTitleView().setText(view.getBaseActivity().getIntent().getStringExtra("intent_title"));
        // Hides the error left by a previous failure, so the layout stays hidden while a retry
        // runs.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.call(ApiClient.api().getBrands(ApiClient.params(view.getBaseActivity(), "brand/cates")),
                new Consumer<List<BrandBean>>() {
                    @Override
                    public void accept(List<BrandBean> categories) {
                        showCategories(categories);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
    }

    private void showCategories(List<BrandBean> categories) {
        // When the answer arrives and the pager is null, the answer is ignored and no other widget
        // is touched.
        if (view.getViewPager() == null) {
            return;
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(view.getBaseActivity().getSupportFragmentManager());
        // Each fragment gets the category's id, its name, its tab index i and its image; the name
        // is also the tab title, so tab 0 is the first category in the answer.
        for (int i = 0; i < categories.size(); i++) {
            BrandBean category = categories.get(i);
            adapter.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(), i, category.getImage(), "品牌"),
                    category.getName());
        }
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showError() {
        if (view.getErrorReloadLayout() == null) {
            return;
        }
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each failure sets the listener again, replacing the previous one, so repeated failures
        // never pile up retries.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
            }
        });
    }
}
