// Stand-in for the maker's tools library: the device location from the platform's LocationManager.
package com.base.common.tools.assist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class LocationUtils {
    private static LocationUtils instance;
    private final LocationManager manager;
    private LocationChangeListener listener;
    private Location current;

    public interface LocationChangeListener {
        void onLocationChanged(LocationWrapper location);
    }

    private LocationUtils(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /** The last fix any provider knows, or null (also without the location permission). */
    @SuppressLint("MissingPermission")
    public Location getLastKnowLocation() {
        if (current != null || manager == null) {
            return current;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) {
                    return l;
                }
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    public LocationWrapper getLocation() {
        Location l = getLastKnowLocation();
        return l == null ? null : new LocationWrapper(l);
    }

    public void setLocationChangeListener(LocationChangeListener listener) {
        this.listener = listener;
    }

    /** Asks the enabled providers for one fix; the listener hears it. */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        if (manager == null) {
            return;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        current = location;
                        if (listener != null) {
                            listener.onLocationChanged(new LocationWrapper(location));
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException ignored) {
        }
    }
}
