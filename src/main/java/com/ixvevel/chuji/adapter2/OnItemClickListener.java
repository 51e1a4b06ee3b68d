/*
 * Callback for clicks on a whole row, given the view and data.
 */
package com.ixvevel.chuji.adapter2;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, ListItem data);
}
