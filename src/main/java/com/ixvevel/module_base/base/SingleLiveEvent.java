package com.ixvevel.module_base.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that hands each value set to one observer once (events such as navigation or
 * dialogs), so a value is not delivered again when an observer re-subscribes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True from a setValue until one observer has taken that value; compareAndSet lets only the
     * first taker clear it, so the others skip it.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only the first observer to run after a setValue passes the value on. Every other
                // observer, and any later re-delivery to a re-subscribing observer, is skipped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Set before super.setValue, which delivers at once to active observers, so the flag is
        // already up when the wrappers run.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Fires the event without a value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
