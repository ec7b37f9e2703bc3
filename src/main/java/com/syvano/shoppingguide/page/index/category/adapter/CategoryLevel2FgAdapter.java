/*
 * Feeds a pager one CategoryLevel2Fragment per level-1 category, each built from that category and
 * the shared stat name.
 */
package com.syvano.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.syvano.shoppingguide.page.index.category.CategoryLevel2Fragment;
import com.syvano.shoppingguide.page.index.category.bean.CategoryLevel1;

import java.util.List;

/**
 * One page of level-2 categories for each level-1 category.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel1> categories;
    private final String statName;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, ViewPager viewPager, String statName) {
        super(fm);
        this.categories = categories;
        this.statName = statName;
    }

    /**
     * getItemPosition always answers POSITION_NONE, so this change makes the pager drop and
     * rebuild every page from the new list instead of keeping stale ones.
     */
    public void setData(List<CategoryLevel1> data) {
        categories = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are built only when the pager asks. A state pager adapter can discard off-screen
        // pages and build them again through this call.
        return CategoryLevel2Fragment.newInstance(categories.get(position), statName);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
