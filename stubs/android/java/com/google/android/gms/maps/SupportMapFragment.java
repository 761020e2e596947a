// Stand-in for Google Maps' SupportMapFragment (a plain stand-in: the real map needs Play services
// at run time). Instead of map tiles it shows, as text, where the camera points and every marker
// added to its GoogleMap: its icon, title and coordinates.
package com.google.android.gms.maps;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.Locale;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private LinearLayout list;

    public SupportMapFragment() {
        map.onChange = this::render;
    }

    // Like the real map, the callback comes later, on the main thread.
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        scroll.addView(list);
        render();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }

    private void render() {
        if (list == null) return;
        list.removeAllViews();
        if (map.camera != null) {
            addLine("Camera: " + coordinates(map.camera.target)
                    + String.format(Locale.US, ", zoom %.1f", map.camera.zoom), null);
        }
        for (MarkerOptions marker : map.markers) {
            addLine(marker.getTitle() + " (" + coordinates(marker.getPosition()) + ")", marker);
        }
    }

    private void addLine(String text, MarkerOptions marker) {
        TextView line = new TextView(list.getContext());
        line.setText(text);
        if (marker != null && marker.getIcon() != null) {
            line.setCompoundDrawablesWithIntrinsicBounds(
                    new BitmapDrawable(getResources(), marker.getIcon().getBitmap()), null, null, null);
        }
        list.addView(line);
    }

    private static String coordinates(LatLng point) {
        return point == null ? "?" : String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude);
    }
}
