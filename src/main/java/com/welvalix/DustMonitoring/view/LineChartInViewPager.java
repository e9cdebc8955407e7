package com.welvalix.DustMonitoring.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder view for the layout's hidden lineChart slot; the chart is drawn by EchartView.
 */
public class LineChartInViewPager extends View {

    public LineChartInViewPager(Context context) {
        super(context);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
