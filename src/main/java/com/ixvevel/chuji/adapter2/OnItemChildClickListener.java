/*
 * Callback for clicks on a view inside a row, with its position.
 */
package com.ixvevel.chuji.adapter2;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(int position, View view, ListItem data);
}
