package com.welvalix.DustMonitoring.bean;

/**
 * One monitoring station from the stations list: the same fields as an area (id, name, geo and
 * the pm levels and values filled later from its latest readings) plus the area it stands on.
 */
public class ZhanDian extends GongDi {

    private int project_area_id;

    public int getProject_area_id() {
        return project_area_id;
    }
}
