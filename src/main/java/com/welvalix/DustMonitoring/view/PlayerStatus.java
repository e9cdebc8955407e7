package com.welvalix.DustMonitoring.view;

/**
 * States of the live video player on the station detail screen.
 */
public enum PlayerStatus {
    IDLE,
    LOADING,
    SUCCESS,
    STOPPING,
    FAILED,
    EXCEPTION
}
