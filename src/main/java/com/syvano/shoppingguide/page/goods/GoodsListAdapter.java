/*
 * RecyclerView adapter over one list of goods that GoodsListController fills. setData either
 * replaces the list or appends a page, then redraws everything. Binding sets the title, the
 * formatted price and a Glide-loaded picture with a placeholder. The list is protected, so
 * subclasses work on the same data.
 */
package com.syvano.shoppingguide.page.goods;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a list: picture, title and price.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {
    protected final List<GoodsBean> goods = new ArrayList<>();

    /**
     * When append is false the list is cleared first: a first load of 20 followed by a next page
     * of 20 gives 40 items, while a refresh gives 20 again.
     */
    public void setData(List<GoodsBean> list, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public List<GoodsBean> getData() {
        return goods;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // The price goes in as a format argument, so the goods_price resource needs a specifier
        // that takes a double.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, item.getPrice()));
        Glide.with(holder.itemView.getContext()).load(item.getImage()).placeholder(R.drawable.icon_goods_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Finds the item's views once per inflated item, so binding does no lookups; a field is null
     * when the item layout lacks that id.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final TextView invalid;
        public final CheckBox check;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.img_goods_pic);
            title = view.findViewById(R.id.tv_goods_title);
            price = view.findViewById(R.id.tv_goods_price);
            invalid = view.findViewById(R.id.tv_goods_invalid);
            check = view.findViewById(R.id.checkbox_goods);
        }
    }
}
