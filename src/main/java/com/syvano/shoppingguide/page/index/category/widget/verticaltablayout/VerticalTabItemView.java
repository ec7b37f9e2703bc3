/*
 * Abstract base for a tab item: a FrameLayout that also implements Checkable, so any concrete
 * subclass must supply the checked-state methods.
 */
package com.syvano.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {
    public VerticalTabItemView(Context context) {
        super(context);
    }
}
