// Stand-in for the Google Maps LatLngBounds (the map is a renderer, not rebuilt here).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public static final class Builder {
        public Builder include(LatLng point) {
            return this;
        }
    }
}
