// Stand-in for androidx.databinding:databinding-runtime ObservableField (not served by any registry here).
package androidx.databinding;

import java.io.Serializable;

/** An observable object holder: set() notifies listeners when the value changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
