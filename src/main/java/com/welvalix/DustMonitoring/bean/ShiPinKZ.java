package com.welvalix.DustMonitoring.bean;

/**
 * Response of a camera control (pan/tilt/zoom) request.
 */
public class ShiPinKZ {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
