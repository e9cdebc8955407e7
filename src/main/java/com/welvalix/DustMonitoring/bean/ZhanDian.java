package com.welvalix.DustMonitoring.bean;

/**
 * One monitoring station from the stations list. id, name, project_area_id and geo come from
 * the JSON; the pm level and value fields are filled later from the station's latest readings.
 */
public class ZhanDian {

    private int id;
    private String name;
    private int project_area_id;
    private GeoBean geo;

    private int pm2;
    private int pm10;
    private int tsp;
    private int pm2value;
    private int pm10value;
    private double tspvalue;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProject_area_id() {
        return project_area_id;
    }

    public GeoBean getGeo() {
        return geo;
    }

    public int getPm2() {
        return pm2;
    }

    public void setPm2(int pm2) {
        this.pm2 = pm2;
    }

    public int getPm10() {
        return pm10;
    }

    public void setPm10(int pm10) {
        this.pm10 = pm10;
    }

    public int getTsp() {
        return tsp;
    }

    public void setTsp(int tsp) {
        this.tsp = tsp;
    }

    public int getPm2value() {
        return pm2value;
    }

    public void setPm2value(int pm2value) {
        this.pm2value = pm2value;
    }

    public int getPm10value() {
        return pm10value;
    }

    public void setPm10value(int pm10value) {
        this.pm10value = pm10value;
    }

    public double getTspvalue() {
        return tspvalue;
    }

    public void setTspvalue(double tspvalue) {
        this.tspvalue = tspvalue;
    }

    public static class GeoBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
