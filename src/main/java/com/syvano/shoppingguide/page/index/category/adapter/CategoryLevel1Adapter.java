/*
 * Supplies VerticalTabLayout with one TabView per level-1 category, built on each getTab call from
 * the shared list. Each TabView inflates its layout and sets the name. It makes the image visible
 * only when the category has a non-empty image URL, and it paints itself unchecked. The layout
 * then drives setChecked as the selection changes.
 */
package com.syvano.shoppingguide.page.index.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvano.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabItemView;
import com.syvano.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The level-1 category tabs: the name, with the image where the category has one.
 */
public class CategoryLevel1Adapter implements VerticalTabLayout.TabAdapter {
    private final Context context;
    private final List<CategoryLevel1> menus;

    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public VerticalTabItemView getTab(int position) {
        return new TabView(context, menus.get(position));
    }

    static class TabView extends VerticalTabItemView {
        private final TextView name;
        private boolean checked;

        TabView(Context context, CategoryLevel1 category) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_category_level1, this, true);
            name = findViewById(R.id.tv_category_level1_name);
            name.setText(category.getName());
            ImageView image = findViewById(R.id.img_category_level1_pic);
            // With no image, the image view stays as the layout leaves it, so only tabs that have
            // an image are made visible here.
            if (!TextUtils.isEmpty(category.getImage())) {
                image.setVisibility(VISIBLE);
                Glide.with(context).load(category.getImage()).placeholder(R.drawable.icon_goods_placeholder).into(image);
            }
            // Starts unchecked so every new tab has its colors; VerticalTabLayout checks the
            // chosen tab after all tabs are added.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            name.setTextColor(getResources().getColor(checked ? R.color.color_main : R.color.color_text));
            setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_bac));
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
