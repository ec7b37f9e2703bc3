/*
 * Shows the children of one level-1 category as a grid of cells, each with a name and an image,
 * and starts a search on the tapped child's name. newInstance stores the category and the stat
 * name in the arguments bundle, and onCreateView reads both back, so the fragment can be rebuilt
 * from its arguments alone. The adapter and the click listener share the same children list, which
 * is read once each time the view is created.
 */
package com.syvano.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvano.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvano.shoppingguide.util.d.SearchNavigator;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;

import java.util.List;

/**
 * A level-1 category's level-2 entries; a click searches the entry's name.
 */
public class CategoryLevel2Fragment extends Fragment {
    /**
     * The category is stored as Serializable, so CategoryLevel1 and all its children are written
     * into the bundle instead of being held by reference.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category, String statName) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        args.putString("stat_name", statName);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        final List<CategoryLevel1> children = ((CategoryLevel1) getArguments().getSerializable("category")).getChildren();
        final String statName = getArguments().getString("stat_name");
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return children.size();
            }

            @Override
            public Object getItem(int position) {
                return children.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid passes one, so only new cells are inflated.
                // The name and image are always set again, because a reused cell still shows its
                // old entry.
                View item = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2, parent, false);
                ((TextView) item.findViewById(R.id.tv_category_level2_name)).setText(children.get(position).getName());
                Glide.with(parent.getContext()).load(children.get(position).getImage())
                        .placeholder(R.drawable.icon_goods_placeholder).into((ImageView) item.findViewById(R.id.img_category_level2_pic));
                return item;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fresh search word carries only the child's name. The stat key is built from
                // the stat name passed in and that same name.
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                word.setName(children.get(position).getName());
                SearchNavigator.startSearch(getActivity(), "intent_search_from_category",
                        StatTracker.buildStatKey(true, statName, word.getName()), word);
            }
        });
        return grid;
    }
}
