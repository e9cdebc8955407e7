// Small stand-in for AMap's AMapLocationClientOption, written for this project: the report
// interval in ms (default 2000).
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
