package com.welvalix.DustMonitoring.bean;

/**
 * Response of the threshold and switch requests (alarm_limit, dust_supperessant, auto_control).
 */
public class KaiGuan {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
