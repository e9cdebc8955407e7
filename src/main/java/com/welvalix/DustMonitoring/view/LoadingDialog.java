/*
 * Builds all of its content in code, with no layout resource: a horizontal row holding the spinner
 * and then the message text.
 */
package com.welvalix.DustMonitoring.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog shown while a request runs: a spinner and an optional message, no title.
 */
public class LoadingDialog extends Dialog {

    private TextView tvMsg;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature requested after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels for the current density, for example 32 px at xhdpi.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setPadding(pad, 0, 0, 0);
        // Default text, shown until setMsg replaces it.
        tvMsg.setText("加载中...");
        layout.addView(tvMsg);
        setContentView(layout);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
