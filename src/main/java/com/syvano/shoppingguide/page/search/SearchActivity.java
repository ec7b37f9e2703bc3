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

import butterknife.Bind;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The search screen: the word in the box and the goods that r=goods/list&keyword= gives for it.
 */
public class SearchActivity extends BaseActivity {
    @Bind(R.id.et_search_keyword)
    EditText etKeyword;
    @Bind(R.id.btn_search)
    Button btnSearch;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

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
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        controller = new GoodsListController(this, recyclerGoodsList, new GoodsListAdapter(), "goods/list")
                .states(linearLoading, linearErrorReload, btnErrorReload);
        etKeyword.setText(intent.getStringExtra("intent_keyword"));
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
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
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        controller.setParam("keyword", keyword);
        controller.load(GoodsListController.LOAD_FIRST);
    }
}
