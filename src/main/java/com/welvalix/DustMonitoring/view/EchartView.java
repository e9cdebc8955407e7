package com.welvalix.DustMonitoring.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView holding the chart page (assets/echarts.html); refreshEcharts hands the rows and the
 * threshold to the page's refreshEcharts function.
 */
public class EchartView extends WebView {

    public EchartView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public EchartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        loadUrl("file:///android_asset/echarts.html");
    }

    /**
     * @param rows      JSON array of [label, value] rows
     * @param threshold threshold line value; "0", "null" or blank draw no line
     */
    public void refreshEcharts(String rows, String threshold) {
        loadUrl("javascript:refreshEcharts(" + rows + ",'" + threshold + "')");
    }
}
