/*
 * One GoodsListController on "goods/list" serves every search. Each search puts the word in its
 * "keyword" parameter and starts a first load, which the controller shows in a two-column grid
 * with its loading and error states. A word passed in "intent_keyword" fills the box and is
 * searched at once, because BaseActivity calls loadData after initView. An empty or blank box
 * shows a hint instead of sending.
 */
package com.syvano.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The search screen: the word in the box and the goods that r=goods/list&keyword= gives for it.
 */
public class SearchActivity extends BaseActivity {
    private EditText etKeyword;
    private Button btnSearch;
    private RecyclerView recyclerGoodsList;
    private LinearLayout linearLoading;
    private LinearLayout linearErrorReload;
    private Button btnErrorReload;

    private GoodsListController controller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etKeyword = findViewById(R.id.et_search_keyword);
        btnSearch = findViewById(R.id.btn_search);
        // No swipe layout is given to the controller, so this screen has no pull to refresh.
        recyclerGoodsList = findViewById(R.id.swipe_target);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        btnErrorReload = findViewById(R.id.btn_net_error_reload);
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        controller = new GoodsListController(this, recyclerGoodsList, new GoodsListAdapter(), "goods/list")
                .states(linearLoading, linearErrorReload, btnErrorReload);
        // This reads BaseActivity's intent field, which is set before initView runs; a missing
        // extra leaves the box empty.
        etKeyword.setText(intent.getStringExtra("intent_keyword"));
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // This checks the raw length, so a box holding only spaces still calls search, which then
        // shows the hint.
        if (etKeyword.length() > 0) {
            search();
        }
    }

    @Override
    public void onClick(View v) {
        search();
    }

    private void search() {
        String keyword = etKeyword.getText().toString().trim();
        // Example: "  shoes " is trimmed to "shoes" and sent, while "   " becomes empty and only
        // the toast appears.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        controller.setParam("keyword", keyword);
        // Each search starts again from the first load rather than adding to earlier results.
        controller.load(GoodsListController.LOAD_FIRST);
    }
}
