package com.welvalix.DustMonitoring.bean;

/**
 * Response of the camera preview request: the live stream url of a station.
 */
public class ShiPin {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
