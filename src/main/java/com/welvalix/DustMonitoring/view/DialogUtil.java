/*
 * Builds and shows the dialog in one call. The caller's callback is reached only through the
 * positive button.
 */
package com.welvalix.DustMonitoring.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Confirm dialog: the message with 取消 (closes it) and 确定 (runs the caller's confirm).
 */
public class DialogUtil {

    /**
     * Called from 确定 without a null check, so a null callback fails only when that button is
     * pressed.
     */
    public interface DialogConfirm {
        void confirm();
    }

    public static void showDialog(Activity activity, String msg, final DialogConfirm dialogConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No explicit dismiss is needed here, because AlertDialog closes itself
                        // after a button's listener returns.
                        dialogConfirm.confirm();
                    }
                })
                .show();
    }
}
