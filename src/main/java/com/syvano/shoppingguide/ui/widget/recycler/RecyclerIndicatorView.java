/*
 * Shows the rush-buy rounds in a horizontal list and keeps it in step with a ViewPager in both
 * directions. setRounds copies the rounds, hooks a page listener that records the selected
 * position, rebinds the rows and scrolls to it. It also installs an adapter whose row click sets
 * the pager's page. The selected round gets the main color as its background and the others the
 * text color. Each call to setRounds adds one more page listener to the pager.
 */
package com.syvano.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rounds in a row, each with its time and state, in step with a pager.
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * Holds a copy of the list given to setRounds, so later changes to the caller's list are not
     * shown.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Starts at 0 and is changed only by the pager's page changes; clicks reach it through the
     * pager.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed, so the rounds run left to right in list order.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setRounds(List<RushBuyRoundBean> list, ViewPager pager) {
        rounds.clear();
        rounds.addAll(list);
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Every row is rebound because both the old and the new selected rows change
                // background.
                getAdapter().notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_round, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // A round's status is used directly as an index into the state names, so it must
                // lie within that array.
                String[] states = getResources().getStringArray(R.array.ddq_round_states);
                ((TextView) holder.itemView.findViewById(R.id.tv_round_time)).setText(rounds.get(position).getRound_show());
                ((TextView) holder.itemView.findViewById(R.id.tv_round_state)).setText(states[rounds.get(position).getStatus()]);
                holder.itemView.setBackgroundColor(getResources().getColor(position == selected ? R.color.color_main : R.color.color_text));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the pager is moved here; the highlight follows through the page
                        // listener.
                        viewPager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rounds.size();
            }
        });
    }

    public int getSelected() {
        return selected;
    }
}
