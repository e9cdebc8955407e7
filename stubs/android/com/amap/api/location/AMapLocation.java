// Small stand-in for AMap's AMapLocation, written for this project: an Android Location with an
// error code (0 = success), its text and a POI name (always "" here).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** No fix was available. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getPoiName() {
        return "";
    }
}
