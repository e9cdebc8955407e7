package com.welvalix.DustMonitoring.bean;

/**
 * App version check response: the newest version code, its description and download url.
 */
public class Version {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int ver_code;
        private String desc;
        private String url;

        public int getVer_code() {
            return ver_code;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
