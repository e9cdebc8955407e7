// Stand-in for AMap's MapView, written for this project: no tiles; each marker is a child
// ImageView placed by its offset from the camera target, the info window sits above its marker.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Map;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /** A tap on the map itself (not on a marker or window) reports the camera target. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(map.target);
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Linear scale: pixels per degree of a 256 px world at this zoom.
        double scale = 256 * Math.pow(2, map.zoom) / 360;
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        for (Map.Entry<Marker, View> entry : map.markers.entrySet()) {
            LatLng p = entry.getKey().getPosition();
            int x = centerX + (int) Math.round((p.longitude - map.target.longitude) * scale);
            int y = centerY - (int) Math.round((p.latitude - map.target.latitude) * scale);
            placeAbove(entry.getValue(), x, y);
        }
        if (map.infoWindow != null) {
            View owner = map.markers.get(map.infoWindowMarker);
            placeAbove(map.infoWindow, (owner.getLeft() + owner.getRight()) / 2, owner.getTop());
        }
    }

    /** Lays the view out with its bottom centre at (x, y). */
    private static void placeAbove(View view, int x, int y) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.layout(x - w / 2, y - h, x - w / 2 + w, y);
    }
}
