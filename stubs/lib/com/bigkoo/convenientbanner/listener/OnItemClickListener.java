// Stand-in for the ConvenientBanner library's item click callback (no registry serves that library).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
