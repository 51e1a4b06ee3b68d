/*
 * Stores boolean switches in one private preferences file, opened by a lazily created singleton,
 * so Utils.init must run before the first getInstance.
 */
package com.ixvevel.module_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings switches, kept in SharedPreferences.
 */
public class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils() {
        sp = Utils.getContext().getSharedPreferences("chuji_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    public void put(String key, boolean value) {
        // apply writes to disk in the background, and a get that follows at once already sees the
        // new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
