// Stand-in for Google Maps' GoogleMap (a plain stand-in: the real map needs Play services at run
// time): records the markers added and the last camera move, and tells its SupportMapFragment,
// which lists them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    CameraUpdate camera;
    Runnable onChange;

    GoogleMap() {}

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        if (onChange != null) onChange.run();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        if (onChange != null) onChange.run();
    }
}
