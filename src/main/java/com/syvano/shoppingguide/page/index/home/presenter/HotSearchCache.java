/*
 * Presents the home tab and keeps the hot search words from r=index/home in a static list.
 * loadData fetches the home config, and showConfig then fills the list and picks the word for the
 * search hint. showConfig also shows or hides the float ad and the message dot, and adds one tab
 * per config tab after the pick tab that initTabs created. initTabs must run before showConfig,
 * loadCategoryList or getFragment, since all three use its adapter. The static entry points serve
 * callers that hold no presenter: loadConfig refills only the word list, and refreshHome reaches
 * the newest presenter through latest.
 */
package com.syvano.shoppingguide.page.index.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.common.sign.SignStatusHelper;
import com.syvano.shoppingguide.model.BrandBean;
import com.syvano.shoppingguide.model.HomeConfig;
import com.syvano.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.network.BaseResult;
import com.syvano.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.syvano.shoppingguide.page.index.home.HomePickNewFragment;
import com.syvano.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvano.shoppingguide.page.index.home.IndexHomeView;
import com.syvano.shoppingguide.ui.adapter.FragmentTabAdapter;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvano.shoppingguide.util.common.DisplayUtil;
import com.syvano.shoppingguide.util.common.LoginChecker;
import com.syvano.shoppingguide.util.d.SearchNavigator;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The home tab's presenter, and the cache of the hot search words that r=index/home gives.
 */
public class HotSearchCache {
    /**
     * Shared by all instances and by loadConfig. Each successful load clears it before adding, so
     * words never pile up.
     */
    public static final List<Goods_Search_Hot_New> list = new ArrayList<>();
    /**
     * Replaced by each new instance, so older instances stop receiving refreshHome calls.
     */
    private static HotSearchCache latest;
    private final IndexHomeView view;
    private FragmentTabAdapter adapter;
    /**
     * The word that toSearch sends; it stays an empty word until a config assigns one.
     */
    private Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
    private String adUrl;

    public HotSearchCache(IndexHomeView view) {
        this.view = view;
        latest = this;
    }

    /**
     * Fills the hot word cache from r=index/home.
     */
    public static void loadConfig(Context context) {
        ApiClient.onMain(ApiClient.api().getHomeConfig(ApiClient.params(context, "index/home"))).subscribe(new Consumer<BaseResult<HomeConfig>>() {
            @Override
            public void accept(BaseResult<HomeConfig> result) {
                // Only status 0 changes the list; any other status keeps the earlier words.
                if (result.getStatus() == 0) {
                    list.clear();
                    list.addAll(result.getData().getHotWords());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LogUtil.error("HotSearchCache-loadConfig-->" + error);
            }
        });
    }

    /**
     * Reloads the sign and message states of the home tab shown last.
     */
    public static void refreshHome() {
        if (latest != null) {
            latest.refreshData();
        }
    }

    public void loadData() {
        ApiClient.call(ApiClient.api().getHomeConfig(ApiClient.params(view.getHostActivity(), "index/home")),
                new Consumer<HomeConfig>() {
                    @Override
                    public void accept(HomeConfig config) {
                        showConfig(config);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
    }

    private void showError() {
        // The error view is shown with a retry that runs loadData again. It stays shown until a
        // later showConfig hides it.
        View error = view.getErrorReloadLayout();
        if (error != null) {
            error.setVisibility(View.VISIBLE);
            error.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    private void showConfig(HomeConfig config) {
        // A missing error view means the view is gone, so the reply is dropped.
        if (view.getErrorReloadLayout() == null) {
            return;
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        list.clear();
        list.addAll(config.getHotWords());
        // Reset on each config so a word chosen earlier does not linger. The last word with assign
        // 1 wins: words with assign 0, 1, 1 give the third.
        hotSearch = new Goods_Search_Hot_New();
        for (Goods_Search_Hot_New word : list) {
            if (word.getAssign() == 1) {
                hotSearch = word;
            }
        }
        view.getSearchRecommendView().setText(TextUtils.isEmpty(hotSearch.getName()) ? "搜索" : hotSearch.getName());
        BrandBean ad = config.getFloatAd();
        // A config with no float ad hides the float area; otherwise the ad's URL is kept for the
        // image click.
        view.getFloatBase().setVisibility(ad == null ? View.GONE : View.VISIBLE);
        if (ad != null) {
            adUrl = ad.getUrl();
            view.getFloatImageView().setImageURI(ad.getImage());
        }
        view.getMsgPointView().setVisibility(config.getUnread() > 0 ? View.VISIBLE : View.GONE);
        // A count of 1 means only the pick tab exists, so config tabs are added once and later
        // configs leave them alone. Config tab i becomes page i + 1, behind the pick page.
        if (adapter.getCount() == 1) {
            List<BrandBean> tabs = config.getTabs();
            for (int i = 0; i < tabs.size(); i++) {
                adapter.add(HomeCategoryNewFragment.newInstance(tabs.get(i).getName(), tabs.get(i).getId(), i + 1, "首页"),
                        tabs.get(i).getName());
            }
            adapter.notifyDataSetChanged();
            view.getTabLayout().notifyDataSetChanged();
        }
    }

    public void initTabs() {
        adapter = new FragmentTabAdapter(view.getSupportFragment().getChildFragmentManager());
        String pick = view.getHostActivity().getString(R.string.home_tab_pick);
        // The pick tab is always page 0 and is built with category id "0".
        adapter.add(HomePickNewFragment.newInstance(pick, "0", 0, "首页"), pick);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initFloatButton() {
        view.getFloatCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getFloatBase().setVisibility(View.GONE);
            }
        });
        view.getFloatImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(adUrl);
            }
        });
    }

    public void initPlaceholder() {
        // Sizes the placeholder to the status bar height.
        view.getPlaceholderView().getLayoutParams().height = DisplayUtil.getStatusBarHeight();
    }

    /**
     * Fills the category pop grid with the titles of the home tabs.
     */
    public void loadCategoryList() {
        // Titles follow page order, so grid position i names pager page i.
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_category_pop, titles));
    }

    public void toSearch() {
        SearchNavigator.startSearch(view.getHostActivity(), "intent_search_from_normal_start",
                StatTracker.buildStatKey(true, "首页", "搜索"), hotSearch);
    }

    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public BaseFragment getFragment(int position) {
        // Positions count the pick tab as 0.
        return (BaseFragment) adapter.getItem(position);
    }

    /**
     * Reloads today's sign state (r=point/status) when logged in.
     */
    public void refreshData() {
        // Being logged out counts as not signed: the status is set to "0" and the sign views are
        // updated without a request.
        if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
            SignStatusHelper.setSignStatus("0");
            showSign();
            return;
        }
        ApiClient.onMain(ApiClient.api().getText(ApiClient.params(view.getHostActivity(), "point/status")))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) {
                        // A nonzero status leaves the saved sign state and the views as they were.
                        if (result.getStatus() == 0) {
                            SignStatusHelper.setSignStatus(result.getData());
                            showSign();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        LogUtil.error("HotSearchCache-refreshData-->" + error);
                    }
                });
    }

    private void showSign() {
        if (view.getSignLayout() == null) {
            return;
        }
        // Only the exact string "1" counts as signed. Any other value, null included, shows the
        // not-signed view.
        boolean signed = "1".equals(SignStatusHelper.getSignStatus());
        view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void resume() {
        // Redraws from the saved status without a request.
        showSign();
    }

    public void pause() {
        IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
    }
}
