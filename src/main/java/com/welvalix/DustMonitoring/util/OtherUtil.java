/*
 * Coordinate helper built on the AMap CoordinateConverter, which needs a Context.
 */
package com.welvalix.DustMonitoring.util;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

public class OtherUtil {

    /**
     * GPS(WGS-84)坐标转高德(GCJ-02)坐标
     */
    public static LatLng formatLatLng(Context context, LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter(context);
        // The source type is set first, so convert treats the given point as GPS input.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();
    }
}
