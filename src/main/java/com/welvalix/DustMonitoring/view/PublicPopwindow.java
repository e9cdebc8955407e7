/*
 * Keeps a start and a destination, each as a point and a name. Each of the three map-app entries
 * asks MapUtil whether that app is installed, then either hands both ends to MapUtil's launch call
 * or shows a toast. Every click, cancel included, closes the popup afterwards.
 */
package com.welvalix.DustMonitoring.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.maps.model.LatLng;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.util.MapUtil;
import com.welvalix.DustMonitoring.util.ToastUtil;

/**
 * 选择地图App导航的弹窗
 */
public class PublicPopwindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private LatLng myLatLng;
    private String myName;
    private LatLng destLatLng;
    private String destName;

    /**
     * The points and names are only used by onClick. A null LatLng would fail only when an
     * installed app is chosen.
     */
    public PublicPopwindow(Activity context, LatLng myLatLng, String myName, LatLng destLatLng, String destName) {
        super(context);
        this.mContext = context;
        this.myLatLng = myLatLng;
        this.myName = myName;
        this.destLatLng = destLatLng;
        this.destName = destName;
        // Inflated with no parent, so the layout root's own size is ignored. The window's width
        // and height are set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_map, null);
        view.findViewById(R.id.tv_gaode).setOnClickListener(this);
        view.findViewById(R.id.tv_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_tencent).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with outside-touchable lets a tap outside the popup dismiss it.
        // Focusable lets the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel has no case of its own, so it only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.tv_gaode:
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(mContext, myLatLng.latitude, myLatLng.longitude, myName,
                            destLatLng.latitude, destLatLng.longitude, destName);
                } else {
                    ToastUtil.show("您尚未安装高德地图");
                }
                break;
            case R.id.tv_baidu:
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(mContext, myLatLng.latitude, myLatLng.longitude, myName,
                            destLatLng.latitude, destLatLng.longitude, destName);
                } else {
                    ToastUtil.show("您尚未安装百度地图");
                }
                break;
            case R.id.tv_tencent:
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentMap(mContext, myLatLng.latitude, myLatLng.longitude, myName,
                            destLatLng.latitude, destLatLng.longitude, destName);
                } else {
                    ToastUtil.show("您尚未安装腾讯地图");
                }
                break;
        }
        // Runs after every branch, so the popup closes even when the chosen app is missing.
        dismiss();
    }
}
