// Stand-in for a Google Maps CameraUpdate (the map is a renderer, not rebuilt here): a new target,
// a new zoom, or both; null leaves that part as it is.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
