// Stand-in for Google Maps' OnMapReadyCallback (a plain stand-in: the real map needs Play services
// at run time): handed the map once it can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
