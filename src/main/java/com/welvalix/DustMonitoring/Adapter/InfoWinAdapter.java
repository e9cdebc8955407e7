/*
 * Supplies the custom info window shown for an AMap marker and handles taps inside it. Each
 * getInfoWindow call copies the marker's position, title, snippet and period into fields, then
 * inflates a fresh view whose two labels share this object as click listener. onClick therefore
 * acts on whichever marker was opened last. Tapping the name opens a detail screen for a site or a
 * point, chosen by the snippet. Tapping submit, once location permission is granted, starts a
 * location fix and shows a popup built from the device position plus the marker's position and
 * name.
 */
package com.welvalix.DustMonitoring.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.activity.DetailGoneDiActivity;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;
import com.welvalix.DustMonitoring.manager.PermissionsManager;
import com.welvalix.DustMonitoring.util.LogUtils;
import com.welvalix.DustMonitoring.view.LoadingDialog;
import com.welvalix.DustMonitoring.view.PublicPopwindow;

public class InfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {
    private TextView tvSubmit;
    private Activity mContext;
    /**
     * 地图Marker点的经纬度
     */
    private LatLng latLng;
    /**
     * Marker点的名字
     */
    private String agentName;
    /**
     * 0：工地      1：测试点
     */
    private String model;
    /**
     * 工地或者测量点的id
     */
    private int pointId;
    private TextView tvName;
    /**
     * 定位
     */
    private AMapLocationClient locationClient;
    /**
     * 定位回调
     */
    private AMapLocationListener locationListener;

    public InfoWinAdapter(Activity mContext) {
        this.mContext = mContext;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // initData must run first because initView reads agentName for the label.
        initData(marker);
        return initView();
    }

    private void initData(Marker marker) {
        latLng = marker.getPosition();
        agentName = marker.getTitle();
        model = marker.getSnippet();
        // The marker's period carries the point id that onClick sends as the "id" extra.
        pointId = marker.getPeriod();
    }

    private View initView() {
        // A new view is inflated on every call, with no parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_infowinow, null);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvName = view.findViewById(R.id.tv_name);
        tvName.setText(agentName);//获取点名
        tvSubmit.setOnClickListener(this);
        tvName.setOnClickListener(this);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The whole window comes from getInfoWindow, so no separate contents view is supplied.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Location starts only when getPermissions returns true; otherwise this tap does
                // nothing more here.
                if (PermissionsManager.getPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    setLocation();
                }
                break;
            case R.id.tv_name:
                // Any snippet other than "0", including null, opens the point screen.
                if ("0".equals(model)) {//工地
                    mContext.startActivity(new Intent(mContext, DetailGoneDiActivity.class)
                            .putExtra("name", agentName)
                            .putExtra("id", pointId));
                } else {//测点
                    mContext.startActivity(new Intent(mContext, DetailZhanDianActivity.class)
                            .putExtra("name", agentName)
                            .putExtra("id", pointId));
                }
                break;
        }
    }


    /**
     * 定位
     */
    public void setLocation() {
        // A client left by an earlier tap is destroyed before the new one is made.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // Each tap gets its own client, listener and attempt counter, so counts never carry over
        // between taps.
        locationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // The interval is in milliseconds, so fixes are requested about every two seconds until
        // stopLocation is called.
        option.setInterval(2000);
        // The dialog is shown before starting and dismissed on each callback, whether it succeeds
        // or fails.
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        locationListener = new AMapLocationListener() {
            // Counts failed callbacks for this tap only.
            int count = 1;

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // An error code of 0 means the fix succeeded.
                if (amapLocation.getErrorCode() == 0) {
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    String poiName = amapLocation.getPoiName();
                    LogUtils.d("定位成功" + latitude + "******" + longitude);
                    // Stopping right after the first success keeps later fixes from opening
                    // further popups.
                    locationClient.stopLocation();
                    loadingDialog.dismiss();
                    PublicPopwindow publicPopwindow = new PublicPopwindow(mContext, new LatLng(latitude, longitude), poiName, latLng, agentName);
                    // The popup is anchored to the first child of the activity's content view, at
                    // the bottom centre.
                    ViewGroup root = mContext.findViewById(android.R.id.content);
                    View rootView = root.getChildAt(0);
                    publicPopwindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    loadingDialog.dismiss();
                    LogUtils.d("定位失败" + "code:" + amapLocation.getErrorCode() + amapLocation.getErrorInfo() + " 定位次数:" + count);
                    // The old value is compared before the increment: failures one to three see 1,
                    // 2 and 3 and go on; the fourth sees 4, which exceeds 3, so updates stop.
                    if (count++ > 3) {
                        locationClient.stopLocation();
                    }
                }
            }
        };
        // Option and listener are set before startLocation so the first fix already uses them.
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

    }
}
