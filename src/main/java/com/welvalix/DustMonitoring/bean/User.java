package com.welvalix.DustMonitoring.bean;

/**
 * Login response: the signed-in user, or null when the login was refused. The project's lat and
 * lng are Strings because they are stored with SharedUtils and parsed back as Strings.
 */
public class User {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String ssid;
        private int uid;
        private String chname;
        private ProjectBean project;

        public String getSsid() {
            return ssid;
        }

        public int getUid() {
            return uid;
        }

        public String getChname() {
            return chname;
        }

        public ProjectBean getProject() {
            return project;
        }
    }

    public static class ProjectBean {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
