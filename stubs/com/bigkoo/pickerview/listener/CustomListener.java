// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): lets the app wire its custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
