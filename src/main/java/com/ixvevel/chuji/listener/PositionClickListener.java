/*
 * Binds a fixed list position to a click so one callback can serve many rows. Each instance stores
 * the position given at construction and passes it, with the clicked view, to the callback.
 */
package com.ixvevel.chuji.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }
}
