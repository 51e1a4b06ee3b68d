// Stand-in for androidx.databinding:databinding-runtime ObservableFloat (not served by any registry here).
package androidx.databinding;

import java.io.Serializable;

/** An observable float: set() notifies listeners when the value changes. */
public class ObservableFloat extends BaseObservable implements Serializable {

    private float mValue;

    public ObservableFloat(float value) {
        mValue = value;
    }

    public ObservableFloat() {
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
