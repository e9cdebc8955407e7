package com.welvalix.DustMonitoring.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the inner screens: a Toolbar (handed to setSupportActionBar by BaseActivity) with
 * a centred title TextView. The Toolbar's own title stays empty so the activity title never
 * shows beside the centred one.
 */
public class AppBarHeadView extends LinearLayout {

    private Toolbar toolbar;
    private TextView tvTitle;

    public AppBarHeadView(Context context) {
        this(context, null);
    }

    public AppBarHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(Color.parseColor("#1565C0"));
        toolbar.setTitle("");
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        addView(toolbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setSingleLine(true);
        toolbar.addView(tvTitle, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleSize(int sp) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Every screen with this head shows the back arrow.
     */
    public boolean isHeadBackShow() {
        return true;
    }
}
