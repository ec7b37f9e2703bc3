/*
 * Hosts the five bottom-bar tabs and shows one at a time. initView wires every tab view to onClick
 * and opens tab 0. onClick maps the clicked view's id to its index in TAB_IDS. showTab hides the
 * current fragment and shows or lazily creates the new one in a single transaction. The fragments
 * array and currentTab are the shared state: onNewIntent and onKeyDown both route to the fragment
 * at currentTab. The two reload methods hand off to the static HotSearchCache entry points.
 */
package com.syvano.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.syvano.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.syvano.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvano.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvano.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.syvano.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * The start screen: five tab fragments, one shown at a time from the bottom bar.
 */
public class IndexActivity extends BaseActivity {
    /**
     * A tab's position in this array is the index used by createTab, onKeyDown and the fragments
     * array, so its order must stay in step with those switches.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_nine, R.id.tv_index_tab_collect};
    private final BaseFragment[] fragments = new BaseFragment[TAB_IDS.length];
    /**
     * Minus one until the first showTab, which tells showTab there is no fragment to hide yet.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Index 4, and any index outside 0 to 3, builds the collect tab.
     */
    private BaseFragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeNewFragment.newInstance("index_home");
            case 1:
                return IndexCategoryPro2Fg.newInstance();
            case 2:
                return IndexDdqNewFragment.newInstance("index_ddq");
            case 3:
                return IndexNineNewFragment.newInstance("index_nine");
            default:
                return IndexCollectFragment.newInstance("index_collect");
        }
    }

    public void showTab(int index) {
        // Clicking the tab already shown does nothing, so no empty transaction is committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // A tab's fragment is built and added the first time it is shown; after that it is only
        // shown again, so hidden tabs keep their views and state.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.frame_index_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        currentTab = index;
        // Marks only the chosen tab view selected; for example, index 2 selects the third id and
        // clears the other four.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fragments[currentTab].onNewIntent(intent);
    }

    /**
     * The shown tab sees each key first; true from it keeps a back key from leaving the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean kept;
        // The first four tabs answer through static checks of their own; the collect tab at index
        // 4 never keeps the key.
        switch (currentTab) {
            case 0:
                kept = IndexHomeNewFragment.onKeyBack(keyCode, event);
                break;
            case 1:
                kept = IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                kept = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                kept = IndexNineNewFragment.shouldInterceptKey(keyCode, event);
                break;
            default:
                kept = false;
        }
        // Only the back key can be kept. Any other key, or a back key the tab does not keep, goes
        // on to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && kept) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void reloadHomeConfig() {
        HotSearchCache.loadConfig(this);
    }

    public void reloadHomeData() {
        HotSearchCache.refreshHome();
    }
}
