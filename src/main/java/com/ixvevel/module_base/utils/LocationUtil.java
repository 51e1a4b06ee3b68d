/*
 * Returns one location through the callback, once per request. It first tries the cached fix of
 * GPS and then network. If neither has one, it asks an enabled provider for a single update on the
 * main looper. Missing permission and unknown providers become onFail through the catch.
 */
package com.ixvevel.module_base.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One location fix: the last known one, else the next update of an enabled provider.
 */
public class LocationUtil {

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String msg);
    }

    public static void getCurrentLocation(Context context, final LocationCallBack callBack) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is checked first for a cached fix, so its reading wins when both providers have
            // one.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    callBack.onSuccess(last);
                    return;
                }
            }
            // For a new fix, network is preferred over GPS; GPS is used only when network is
            // disabled.
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                    : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
            if (provider == null) {
                callBack.onFail("location is off");
                return;
            }
            // One update only; delivery on the main looper means callBack runs on the UI thread
            // even if the caller is not on it.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callBack.onSuccess(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // If the chosen provider is turned off while waiting, the caller gets onFail
                    // instead of waiting with no answer.
                    callBack.onFail("location is off");
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // SecurityException comes from missing location permission, and
            // IllegalArgumentException from an unknown provider; the exception's message is passed
            // on as it is.
            callBack.onFail(e.getMessage());
        }
    }
}
