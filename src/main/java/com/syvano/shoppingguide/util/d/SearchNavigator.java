/*
 * Opens the search screen, passing the caller's origin, the search mode and the hot search word as
 * intent extras.
 */
package com.syvano.shoppingguide.util.d;

import android.app.Activity;
import android.content.Intent;

import com.syvano.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvano.shoppingguide.page.search.SearchActivity;

public class SearchNavigator {
    public static void startSearch(Activity activity, String from, String searchMode, Goods_Search_Hot_New hotSearch) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("intent_search_from", from);
        intent.putExtra("intent_search_mode", searchMode);
        // Without a hot search the keyword extra is null, so the screen receives no keyword.
        intent.putExtra("intent_keyword", hotSearch == null ? null : hotSearch.getName());
        activity.startActivity(intent);
    }
}
