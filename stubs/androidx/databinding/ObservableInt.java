// Stand-in for androidx.databinding:databinding-runtime ObservableInt (not served by any registry here).
package androidx.databinding;

import java.io.Serializable;

/** An observable int: set() notifies listeners when the value changes. */
public class ObservableInt extends BaseObservable implements Serializable {

    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
