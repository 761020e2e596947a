// Stand-in for Google Maps' CameraUpdate (a plain stand-in: the real map needs Play services at run
// time): a camera move to a point at a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
