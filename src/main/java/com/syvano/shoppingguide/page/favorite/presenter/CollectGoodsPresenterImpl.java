/*
 * Runs the collected-goods screen. initRecyclerView() wires every button once and creates the
 * GoodsListController. loadGoodsList() either loads the list or shows the not-logged-in layout.
 * The manage toggle puts the adapter into edit mode and shows the all, invalid and delete bars;
 * delete then sends one of two requests, and when the request answers it leaves edit mode and
 * reloads. After every successful load the invalid count is recomputed from the adapter and both
 * check boxes are cleared.
 */
package com.syvano.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.GoodsBean;
import com.syvano.shoppingguide.model.GoodsPage;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.network.BaseResult;
import com.syvano.shoppingguide.page.favorite.GoodsCollectView;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvano.shoppingguide.util.common.LoginChecker;
import com.syvano.shoppingguide.util.log.LogUtil;

import favorite.goods.adapter.CollectAdapter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The user's collected goods (r=collect/list): the not-logged-in view, the invalid count, and the
 * manage mode that deletes checked goods (r=collect/delete) or cleans the invalid ones
 * (r=collect/clean).
 */
public class CollectGoodsPresenterImpl implements CollectGoodsPresenter {
    private final GoodsCollectView view;
    private final CollectAdapter adapter = new CollectAdapter();
    private GoodsListController controller;
    /**
     * Whether manage mode is on; the manage button flips it, and setEditMode keeps the views and
     * the adapter in step with it.
     */
    private boolean editMode;

    public CollectGoodsPresenterImpl(GoodsCollectView view) {
        this.view = view;
    }

    @Override
    public void initRecyclerView() {
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(view.getActivity()));
        controller = new GoodsListController(view.getActivity(), view.getGoodsListView(), adapter, "collect/list")
                .states(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton())
                .swipe(view.getSwipeLayout())
                .onLoaded(new GoodsListController.OnLoadListener() {
                    @Override
                    public void onLoaded(GoodsPage page) {
                        showCounts();
                    }
                });
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getActivity().startActivity(new Intent(view.getActivity(), UserLoginActivity.class));
            }
        });
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the mode: going from off to on shows the check bars, and going
                // from on to off hides them.
                setEditMode(!editMode);
            }
        });
        view.getAllCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the bar toggles the box, and the box's change listener then
                // checks or clears every item.
                view.getCollectAllCheckbox().toggle();
            }
        });
        view.getCollectAllCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                adapter.checkAll(checked);
            }
        });
        view.getInvalidCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invalid box has no listener of its own; only delete() reads its state, to
                // choose cleaning over deleting.
                view.getCollectInvalidCheckbox().toggle();
            }
        });
        adapter.setOnCheckChangeListener(new CollectAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(int count) {
                // count is the number of checked goods the adapter reports; it is shown next to
                // the check-all bar.
                view.getCollectAllNumText().setText(String.valueOf(count));
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        setEditMode(false);
    }

    @Override
    public void loadGoodsList(int loadType) {
        // Login is checked on every load rather than once, so the layouts follow the current login
        // state.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getActivity());
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getCollectManageLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            controller.load(loadType);
        } else {
            // With no load started, nothing else would end a pull to refresh begun while logged
            // out.
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    private void showCounts() {
        int invalid = 0;
        // Counts over every loaded item, so 20 loaded goods with 3 invalid shows 3.
        for (GoodsBean goods : adapter.getData()) {
            invalid += goods.isInvalid() ? 1 : 0;
        }
        view.getCollectInvalidNumText().setText(String.valueOf(invalid));
        // If the box was checked, this fires its listener, and checkAll(false) clears every item.
        view.getCollectAllCheckbox().setChecked(false);
        view.getCollectInvalidCheckbox().setChecked(false);
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        adapter.setEditMode(edit);
        view.getCollectManageText().setText(edit ? R.string.collect_manage_done : R.string.collect_manage);
        int shown = edit ? View.VISIBLE : View.GONE;
        view.getInvalidBaseLayout().setVisibility(shown);
        view.getAllBaseLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
    }

    /**
     * Cleans the invalid goods when their bar is checked, else deletes the checked goods.
     */
    private void delete() {
        Observable<BaseResult<String>> request;
        // The invalid bar takes precedence: when it is checked along with some goods, only the
        // clean request is sent.
        if (view.getCollectInvalidCheckbox().isChecked()) {
            request = ApiClient.api().getText(ApiClient.params(view.getActivity(), "collect/clean"));
        } else if (!adapter.getCheckedIds().isEmpty()) {
            request = ApiClient.api().getText(ApiClient.params(view.getActivity(), "collect/delete",
                    "ids", TextUtils.join(",", adapter.getCheckedIds())));
        } else {
            // With nothing checked, no request is sent and edit mode stays on.
            return;
        }
        ApiClient.onMain(request).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) {
                // A nonzero status is shown as a toast, but edit mode still ends and the list
                // still reloads.
                if (result.getStatus() != 0) {
                    Toast.makeText(view.getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
                setEditMode(false);
                // A refresh load starts again at page 1, and on success showCounts clears both
                // boxes.
                controller.load(GoodsListController.LOAD_REFRESH);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // A failed request is only logged; edit mode and the list stay as they were.
                LogUtil.error("CollectGoodsPresenterImpl-delete-->" + error);
            }
        });
    }
}
