/*
 * Extends the goods list adapter with a mark for invalid goods and, in edit mode, a check box on
 * each item. Checked items are tracked by goods id in a set. setEditMode clears the set on every
 * switch, and checkAll fills or clears it as a whole; each change reports the number checked to
 * the listener. Binding detaches the old check listener before setting a box's state, so restoring
 * a recycled row is not reported as a user change.
 */
package favorite.goods.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.syvano.shoppingguide.model.GoodsBean;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The collected goods: invalid ones are marked; in edit mode each has a check box.
 */
public class CollectAdapter extends GoodsListAdapter {
    public interface OnCheckChangeListener {
        void onCheckChange(int checkedCount);
    }

    /**
     * Holds ids rather than positions, so a check follows its goods across rebinds; a duplicate id
     * counts once.
     */
    private final Set<Integer> checkedIds = new HashSet<>();
    private boolean editMode;
    private OnCheckChangeListener listener;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering or leaving edit mode always drops every check and rebinds, which shows or hides
        // the boxes.
        checkAll(false);
    }

    public void checkAll(boolean checked) {
        checkedIds.clear();
        if (checked) {
            // Fills the set with the id of every goods item currently listed.
            for (GoodsBean item : goods) {
                checkedIds.add(item.getId());
            }
        }
        // Rebinds before the listener runs, so the boxes already match when the listener hears the
        // count.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheckChange(checkedIds.size());
        }
    }

    /**
     * Returns the live set, so the caller's changes alter what the next bind shows.
     */
    public Set<Integer> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsBean item = goods.get(position);
        holder.invalid.setVisibility(item.isInvalid() ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The old listener is removed first; otherwise setChecked below would fire it and change
        // the set during binding.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedIds.contains(item.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    checkedIds.add(item.getId());
                } else {
                    checkedIds.remove(item.getId());
                }
                if (listener != null) {
                    listener.onCheckChange(checkedIds.size());
                }
            }
        });
    }
}
