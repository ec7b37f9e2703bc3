// Stand-in for the maker's lib_view module (not served): an ImageView that loads a URL.
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SuperDraweeView extends ImageView {
    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
