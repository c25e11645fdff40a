// Stand-in for the maker's tools library: a location fix with the city it lies in (unknown here: empty).
package com.base.common.tools.assist;

import android.location.Location;

public class LocationWrapper {
    private final Location location;

    public LocationWrapper(Location location) {
        this.location = location;
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public String getCity() {
        return "";
    }
}
