// Plain replacement for ConvenientBanner's page click listener (not the library).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
