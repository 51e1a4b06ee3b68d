/*
 * Receives the page position of a tapped banner page.
 */
package com.ixvevel.chuji.widget.banner.listener;

public interface BannerItemClickListener {
    void onItemClick(int position);
}
