/*
 * Checks Android runtime permissions and asks for those not yet granted, collecting each missing
 * one into a list and requesting the whole list in one call. A false result means a request was
 * just started, not that it was refused; the user's answer arrives later through the Activity's
 * onRequestPermissionsResult, tagged with the request code used.
 */
package com.welvalix.DustMonitoring.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helpers; below API 23, where permissions are granted at install, the checks
 * return true.
 */
public class PermissionsManager {

    /**
     * Request codes that tell the two kinds of requests apart; nothing in the app reads them back.
     */
    private static final int REQUEST_PHONE_PERMISSIONS = 0;
    private static final int UPDATE_VERSION = 110;

    /**
     * @param activity   Activity
     * @param permission 权限
     */
    public static boolean getPermissions(Activity activity, String permission) {
        // Holds at most one entry, since only the single given permission is checked.
        List<String> permissionList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= 23) {
            if ((activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(permission);
            }
            // Already granted, so no dialog is shown and the caller may proceed at once.
            if (permissionList.size() == 0) {
                return true;
            } else {
                // Returns false right after asking; the user's choice reaches the activity later
                // under request code 0.
                activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                        REQUEST_PHONE_PERMISSIONS);
                return false;
            }
        }
        return true;
    }



    /**
     * 初始化权限
     *
     * @param activity
     */
    public static void initPermissions(Activity activity) {
        List<String> permissionList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Only missing permissions are requested: with both coarse location and storage
            // writing granted nothing happens, and with one missing the request holds just that
            // one.
            if (permissionList.size() != 0) {
                // Nothing is returned, so the caller cannot tell whether a request was made; the
                // answer comes back under code 0, the same code getPermissions uses.
                activity.requestPermissions(
                        permissionList.toArray(new String[permissionList.size()]),
                        REQUEST_PHONE_PERMISSIONS);
            }
        }
    }


    /**
     * 读写文件的权限
     */
    public static boolean getPermissionsReadAndWrite(Context ctx) {
        List<String> permissionList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= 23) {
            // Read and write storage are checked separately, so a device that has granted only one
            // still gets a request for the other.
            if ((ctx.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                    .PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if ((ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                    .PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // ctx is cast to Activity only when something is missing, so a non-Activity context
            // works while both are granted but throws ClassCastException otherwise.
            if (permissionList.size() == 0) {
                return true;
            } else {
                ((Activity) ctx).requestPermissions
                        (permissionList.toArray(new String[permissionList.size()]),
                                UPDATE_VERSION);
                return false;
            }
        }
        return true;
    }

}
