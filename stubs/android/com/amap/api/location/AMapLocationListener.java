// Small stand-in for AMap's AMapLocationListener, written for this project: receives each
// location report.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
