// Small stand-in for ConvenientBanner 2.0.x (not the library): only the members this app calls.
package com.bigkoo.convenientbanner.listener;

/** Told the position of the banner page that was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
