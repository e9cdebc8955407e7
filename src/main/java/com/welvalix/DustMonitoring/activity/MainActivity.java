/*
 * Shows a map of two kinds of monitoring points, GongDi and ZhanDian, as markers coloured by
 * pollution level, plus a left navigation drawer and a right filter drawer. On start, initData
 * launches two independent request chains. Each chain fetches a point list, then the latest
 * readings, and merges the readings into the points by id. The results land in GDList and ZDList,
 * which the redraw methods read later. The header texts tvGdZd and tvGdHj hold the current
 * selection of point kind and pollutant, and every redraw clears the map and redraws from one
 * list. The start-up code also checks for a newer app version and registers the logged-in user
 * name as the push alias.
 */
package com.welvalix.DustMonitoring.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.welvalix.DustMonitoring.Adapter.InfoWinAdapter;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.bean.GongDi;
import com.welvalix.DustMonitoring.bean.GongDiS;
import com.welvalix.DustMonitoring.bean.Version;
import com.welvalix.DustMonitoring.bean.ZhanDian;
import com.welvalix.DustMonitoring.bean.ZhanDianS;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.manager.PermissionsManager;
import com.welvalix.DustMonitoring.util.BitmapUtil;
import com.welvalix.DustMonitoring.util.OtherUtil;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.welvalix.DustMonitoring.util.ToastUtil;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.welvalix.DustMonitoring.view.DialogUtil;
import com.welvalix.DustMonitoring.view.FlowRadioGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener {


    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.welvalix.DustMonitoring.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    @BindView(R.id.img_head_menu)
    ImageView imgHeadMenu;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_gd_zd)
    TextView tvGdZd;
    @BindView(R.id.tv_gd_hj)
    TextView tvGdHj;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.tv_paiming)
    TextView tvPaiming;
    @BindView(R.id.tv_baojing)
    TextView tvBaojing;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.ll_ding)
    LinearLayout llDing;
    @BindView(R.id.mDrawer)
    DrawerLayout mDrawer;
    @BindView(R.id.rb_pm10_cygz)
    RadioButton rbPm10;

    @BindView(R.id.rb_gongdi_cszb)
    RadioButton rbGongdi;

    @BindView(R.id.btn_canel)
    Button btnCanel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.fg_cengji)
    FlowRadioGroup fgCengji;
    @BindView(R.id.fg_canshu)
    FlowRadioGroup fgCanshu;

    @BindView(R.id.tv_login_name)
    TextView tvLoginName;

    /**
     * Map handle, fetched once from mapView in initMap. It is null until initMap runs, so map
     * calls made before initUI would fail.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Last marker the user tapped, kept so a tap on empty map can hide its info window; null until
     * the first marker tap.
     */
    private Marker oldMarker;


    private InfoWinAdapter adapter;
    /**
     * Passed to setMarker as typePeriod: 0 selects the GongDi icon layout and any other value the
     * ZhanDian layout. The value is also stored on the marker as its snippet text, "0" or "1".
     */
    private final int GONGDI = 0;
    private final int ZHANDIAN = 1;

    /**
     * Merged GongDi data, filled only by initGDSJ and read by setGongDi. It stays empty until both
     * GongDi requests succeed, so a redraw before then shows no GongDi markers.
     */
    private List<GongDi> GDList = new ArrayList<>();
    /**
     * Merged ZhanDian data, filled only by initZDSJ and read by setZhanDian; empty until both
     * ZhanDian requests succeed.
     */
    private List<ZhanDian> ZDList = new ArrayList<>();


    @Override
    protected int setOnCreate() {
        return R.layout.activity_main;
    }

    @Override
    protected AppBarHeadView initHeadView() {
        return null;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        PermissionsManager.initPermissions(this);
        isPadding = false;
        setTranslucentStatus(true);
        setStatusBarTextColor(true);
        // mapView.onCreate runs before initMap so the MapView is set up before getMap is called on
        // it.
        mapView.onCreate(savedInstanceState);
        // Both values default to "" when nothing is stored. The display name goes to the header
        // and the drawer, and the user name becomes the push alias below.
        String displayName = sharedUtils.get("name", "");
        String username = sharedUtils.get("username", "");
        tvTitleName.setText(displayName);
        tvLoginName.setText(displayName);
        initRadbutton();
        initMap();
        checkVersion();
        // Logout calls stopPush, so after a fresh login push must be resumed here before the alias
        // is set.
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        JPushInterface.setAlias(this, 0, username);
    }

    @Override
    protected void initData() {
        // Both chains start at once and finish in any order; each fills only its own list.
        initGD();
        initZD();
    }

    private void initRadbutton() {
        // Default checks give the filter drawer a starting selection, so confirm can copy a label
        // from each group even if the user changes nothing.
        rbGongdi.setChecked(true);
        fgCengji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(group.getCheckedRadioButtonId());
                String str = rb.getText().toString();
            }
        });

        rbPm10.setChecked(true);
        fgCanshu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(group.getCheckedRadioButtonId());
                String str = rb.getText().toString();
            }
        });
    }

    private void initMap() {
        // The guard makes a repeat call reuse the same map and register the map click listener
        // only once; the remaining settings are simply reapplied.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.setOnMapClickListener(this);
        }
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        adapter = new InfoWinAdapter(this);
        aMap.setInfoWindowAdapter(adapter);
        // Removes any markers left from an earlier draw before the camera is placed.
        aMap.clear();
        // The stored lat and lng must be numeric strings: Double.parseDouble throws
        // NumberFormatException on anything else, including the "" default. The point is passed
        // through OtherUtil.formatLatLng and shown at zoom level 13.
        String lat = sharedUtils.get("lat", "");
        String lng = sharedUtils.get("lng", "");
        double lat1 = Double.parseDouble(lat);
        double lng1 = Double.parseDouble(lng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(OtherUtil.formatLatLng(this, new LatLng(lat1, lng1)), 13));
    }


    /**
     * 画点
     *
     * @param lat
     * @param lng
     * @param name
     * @param pointId
     * @param dataType
     * @param val
     * @param typePeriod
     */
    public void setMarker(double lat, double lng, String name, int pointId, int dataType, int val, int typePeriod) {
        // Builds the marker icon from a layout, turns it into a bitmap and adds it at the given
        // point. typePeriod 0 puts the level colour on a separate image view, and other values put
        // it on the value text's own background. dataType 1 to 6 picks one of six level drawables;
        // any other value, including the 0 left when no reading matched, picks the no-data
        // drawable. val is shown as a plain integer, so 57 appears as "57".
        View iconView = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        if (typePeriod == 0) {
            iconView = inflater.inflate(R.layout.item_map_icon, null);

            ImageView imgIcon = iconView.findViewById(R.id.img_icon_map);
            TextView tv_name = iconView.findViewById(R.id.tv_name);

            tv_name.setText(val + "");
            switch (dataType) {
                case 1://优
                    imgIcon.setBackgroundResource(R.drawable.icon_you);
                    break;
                case 2://良
                    imgIcon.setBackgroundResource(R.drawable.icon_liang);
                    break;

                case 3://轻度
                    imgIcon.setBackgroundResource(R.drawable.icon_qd);
                    break;

                case 4://中度
                    imgIcon.setBackgroundResource(R.drawable.icon_zd);
                    break;

                case 5://重度
                    imgIcon.setBackgroundResource(R.drawable.icon_zhongdu);
                    break;

                case 6://严重
                    imgIcon.setBackgroundResource(R.drawable.icon_yz);
                    break;
                //没有数据
                default:
                    imgIcon.setBackgroundResource(R.drawable.icon_no_data);
                    break;
            }
        } else {
            iconView = inflater.inflate(R.layout.item_map_icon_zhan, null);
            TextView tv_name = iconView.findViewById(R.id.tv_name);
            tv_name.setText(val + "");

            switch (dataType) {
                case 1://优
                    tv_name.setBackgroundResource(R.drawable.img_you);
                    break;
                case 2://良
                    tv_name.setBackgroundResource(R.drawable.img_liang);
                    break;

                case 3://轻度
                    tv_name.setBackgroundResource(R.drawable.img_qd);
                    break;

                case 4://中度
                    tv_name.setBackgroundResource(R.drawable.img_zd);
                    break;

                case 5://重度
                    tv_name.setBackgroundResource(R.drawable.img_zhongdu);
                    break;

                case 6://严重
                    tv_name.setBackgroundResource(R.drawable.img_yz);
                    break;
                //没有数据
                default:
                    tv_name.setBackgroundResource(R.drawable.img_no_data);
                    break;
            }
        }
        // Marker icons take a bitmap, so the inflated view is drawn into one first.
        Bitmap bitmap = BitmapUtil.convertViewToBitmap(iconView);
        // The marker keeps the point id in period, the name in title and the point kind in
        // snippet, so each marker carries its own identity.
        aMap.addMarker(new MarkerOptions().position(OtherUtil.formatLatLng(this, new LatLng(lat, lng)))
                .period(pointId)
                .title(name)
                .snippet(typePeriod + "")
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .draggable(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs every lifecycle call forwarded so it can pause, resume, save state and
        // release its resources along with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Does nothing until some marker has been tapped.
        if (oldMarker != null) {
            oldMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Hiding before showing redraws the window even when it is already open for this marker.
        // Returning true marks the tap as handled, so the map's default marker-tap behaviour does
        // not run.
        oldMarker = marker;
        marker.hideInfoWindow();
        marker.showInfoWindow();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_head_menu, R.id.tv_gd_zd, R.id.tv_gd_hj, R.id.tv_sx, R.id.tv_paiming, R.id.tv_baojing, R.id.tv_about, R.id.tv_esc, R.id.btn_canel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The point kind is read before any branch changes it. tv_gd_hj therefore redraws the kind
        // that was showing when it was tapped.
        String pointType = tvGdZd.getText().toString();
        switch (view.getId()) {
            case R.id.img_head_menu:
                if (!mDrawer.isDrawerOpen(Gravity.START)) {
                    mDrawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.tv_gd_zd:
                aMap.clear();
                // Flips between the two labels and redraws the new kind. For example, "工地" becomes
                // "监测点" and setZhanDian runs; any other text becomes "工地".
                tvGdZd.setText("工地".equals(pointType) ? "监测点" : "工地");
                if ("工地".equals(tvGdZd.getText().toString())) {
                    setGongDi();
                } else {
                    setZhanDian();
                }
                break;
            case R.id.tv_gd_hj:
                // Cycles PM10 to PM2.5 to TSP and back to PM10. Text outside these three stays
                // unchanged, and the redraw still runs with it.
                aMap.clear();
                String layerValue = tvGdHj.getText().toString();
                if ("PM10".equals(layerValue)) {
                    tvGdHj.setText("PM2.5");
                } else if ("PM2.5".equals(layerValue)) {
                    tvGdHj.setText("TSP");
                } else if ("TSP".equals(layerValue)) {
                    tvGdHj.setText("PM10");
                }
                if ("工地".equals(pointType)) {
                    setGongDi();
                } else {
                    setZhanDian();
                }
                break;
            case R.id.tv_sx:
                if (!mDrawer.isDrawerOpen(Gravity.END)) {
                    mDrawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_paiming:
                startActivity(new Intent(this, PaiMingActivity.class));
                break;
            case R.id.tv_baojing:
                startActivity(new Intent(this, BaoJingActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_esc:
                DialogUtil.showDialog(this, "您确定要退出登陆吗?", new DialogUtil.DialogConfirm() {
                    @Override
                    public void confirm() {
                        // Confirmed logout wipes all stored preferences and stops push, then
                        // replaces this screen with the login screen.
                        sharedUtils.clear();
                        JPushInterface.stopPush(MainActivity.this);
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        finish();
                    }
                });
                break;
            case R.id.btn_canel:
                mDrawer.closeDrawer(Gravity.END);
                break;
            case R.id.btn_confirm:
                // Each child is cast to RadioButton, so both groups must hold only radio buttons.
                // The first checked label is copied into the header text, and if none is checked
                // the header keeps its old text.
                for (int i = 0; i < fgCengji.getChildCount(); i++) {
                    RadioButton rbButton = (RadioButton) fgCengji.getChildAt(i);
                    if (rbButton.isChecked()) {
                        String rbName = rbButton.getText().toString();
                        tvGdZd.setText(rbName);
                        break;
                    }
                }

                for (int i = 0; i < fgCanshu.getChildCount(); i++) {
                    RadioButton rbButton = (RadioButton) fgCanshu.getChildAt(i);
                    if (rbButton.isChecked()) {
                        String rbName = rbButton.getText().toString();
                        tvGdHj.setText(rbName);
                        break;
                    }
                }
                aMap.clear();
                // Any label other than "工地" draws the ZhanDian list.
                if ("工地".equals(tvGdZd.getText().toString())) {
                    setGongDi();
                } else {
                    setZhanDian();
                }
                mDrawer.closeDrawer(Gravity.END);
                break;
        }
    }


    private void setGongDi() {
        // The pollutant comes from the header text. A label other than PM10, PM2.5 or TSP leaves
        // level 0 and value 0, which draws the no-data icon showing "0".
        String dataName = tvGdHj.getText().toString();
        for (int i = 0; i < GDList.size(); i++) {
            GongDi gongdi = GDList.get(i);
            int id = gongdi.getId();
            // getGeo must be non-null for every entry, or this loop throws.
            double lat = gongdi.getGeo().getLat();
            double lng = gongdi.getGeo().getLng();
            String name = gongdi.getName();
            int level = 0;
            double value = 0.0;
            if ("PM10".equals(dataName)) {
                level = gongdi.getPm10();
                value = gongdi.getPm10value();
            } else if ("PM2.5".equals(dataName)) {
                level = gongdi.getPm2();
                value = gongdi.getPm2value();
            } else if ("TSP".equals(dataName)) {
                level = gongdi.getTsp();
                value = gongdi.getTspvalue();
            }
            // The value is truncated rather than rounded, so 57.9 is shown as 57.
            setMarker(lat, lng, name, id, level, (int) value, GONGDI);
        }
    }

    private void setZhanDian() {
        // Mirrors setGongDi over ZDList, with the same pollutant choice, truncation and ZHANDIAN
        // icon layout.
        String dataName = tvGdHj.getText().toString();
        for (int i = 0; i < ZDList.size(); i++) {
            ZhanDian zhandian = ZDList.get(i);
            int id = zhandian.getId();
            double lat = zhandian.getGeo().getLat();
            double lng = zhandian.getGeo().getLng();
            String name = zhandian.getName();
            int level = 0;
            double value = 0.0;
            if ("PM10".equals(dataName)) {
                level = zhandian.getPm10();
                value = zhandian.getPm10value();
            } else if ("PM2.5".equals(dataName)) {
                level = zhandian.getPm2();
                value = zhandian.getPm2value();
            } else if ("TSP".equals(dataName)) {
                level = zhandian.getTsp();
                value = zhandian.getTspvalue();
            }
            setMarker(lat, lng, name, id, level, (int) value, ZHANDIAN);
        }
    }


    private void initGD() {
        String url = "https://dust.example/api/v2/areas";
        OkGoUtil.postRequest(url, this, new HttpParams(), String.class, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty or blank body ends the chain silently, and ZDList's chain is
                // unaffected.
                if (StringUtil.isBlank(result)) return;
                List<GongDi> glist = new Gson().fromJson(result, new TypeToken<List<GongDi>>() {
                }.getType());
                if (glist != null && glist.size() > 0) {
                    List<GongDi> gdList = new ArrayList<>();
                    for (int i = 0; i < glist.size(); i++) {
                        GongDi gongDi = glist.get(i);
                        // Only entries whose type is 4 are kept. If the response list is empty the
                        // readings request is not sent. If entries exist but none has type 4, an
                        // empty list is still passed on.
                        if (gongDi.getType() == 4) {
                            gdList.add(gongDi);
                        }
                    }
                    initGDSJ(gdList);
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show("加载失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initGDSJ(final List<GongDi> glist) {
        // Shown here and dismissed in onFinish, so it stays up for the whole readings request.
        // initZDSJ uses the same loadingDialog, so whichever request finishes first dismisses it.
        loadingDialog.show();
        OkGoUtil.postRequest("https://dust.example/api/v2/areas/adjust_datas/latest", this, new HttpParams(), String.class, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtil.isBlank(result)) return;
                List<GongDiS> SList = new Gson().fromJson(result, new TypeToken<List<GongDiS>>() {
                }.getType());

                // GDList is rebuilt from scratch on every success. If the readings fail to parse
                // into a list, GDList is left empty.
                if (GDList != null) {
                    GDList.clear();
                }
                if (SList != null) {
                    for (int i = 0; i < glist.size(); i++) {
                        GongDi gongDi = glist.get(i);
                        int id = gongDi.getId();
                        // Merges by id with a nested scan, costing points times readings
                        // comparisons. A point with no matching reading keeps its previous levels
                        // and values, and if several readings share an id the last one wins. Each
                        // matched reading must hold non-null PM2_5, PM10 and TSP parts.
                        for (int j = 0; j < SList.size(); j++) {
                            GongDiS gongDiS = SList.get(j);
                            if (gongDiS.getId() == id) {
                                GongDiS.DataBean data = gongDiS.getData();
                                gongDi.setPm2(data.getPM2_5().getLevel());
                                gongDi.setPm10(data.getPM10().getLevel());
                                gongDi.setTsp(data.getTSP().getLevel());

                                gongDi.setPm2value(data.getPM2_5().getValue());
                                gongDi.setPm10value(data.getPM10().getValue());
                                gongDi.setTspvalue(data.getTSP().getValue());
                            }
                        }
                        GDList.add(gongDi);
                        double lat = gongDi.getGeo().getLat();
                        double lng = gongDi.getGeo().getLng();
                        String name = gongDi.getName();
                        int pm10 = gongDi.getPm10();
                        int pm10value = gongDi.getPm10value();
                        // Each point is drawn as soon as it is merged, always with its PM10 level
                        // and value and without clearing the map. The first GongDi view is PM10
                        // whatever the header shows.
                        setMarker(lat, lng, name, id, pm10, pm10value, GONGDI);
                    }
                }
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show("加载失败");
            }

        });
    }


    private void initZD() {
        String url = "https://dust.example/api/v2/stations";
        OkGoUtil.postRequest(url, this, new HttpParams(), String.class, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtil.isBlank(result)) return;
                List<ZhanDian> zlist = new Gson().fromJson(result, new TypeToken<List<ZhanDian>>() {
                }.getType());
                // Unlike initGD there is no type filter, and even an empty list goes on to the
                // readings request; only a null parse result stops the chain.
                if (zlist != null) {
                    initZDSJ(zlist);
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show("加载失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initZDSJ(final List<ZhanDian> zlist) {
        // Same show and dismiss pairing as initGDSJ, on the same dialog.
        loadingDialog.show();
        OkGoUtil.postRequest("https://dust.example/api/v2/stations/adjust_datas/latest", this, new HttpParams(), String.class, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtil.isBlank(result)) return;
                List<ZhanDianS> SList = new Gson().fromJson(result, new TypeToken<List<ZhanDianS>>() {
                }.getType());

                // ZDList is rebuilt on every success and stays empty if the readings cannot be
                // parsed into a list.
                if (ZDList != null) {
                    ZDList.clear();
                }
                if (SList != null) {
                    for (int i = 0; i < zlist.size(); i++) {
                        ZhanDian zhanDian = zlist.get(i);
                        int id = zhanDian.getId();
                        // Same id merge as initGDSJ: an unmatched point keeps its old values and
                        // the last matching reading wins.
                        for (int j = 0; j < SList.size(); j++) {
                            ZhanDianS zhanDianS = SList.get(j);
                            if (zhanDianS.getId() == id) {
                                ZhanDianS.DataBean data = zhanDianS.getData();
                                zhanDian.setPm2(data.getPM2_5().getLevel());
                                zhanDian.setPm10(data.getPM10().getLevel());
                                zhanDian.setTsp(data.getTSP().getLevel());

                                zhanDian.setPm2value(data.getPM2_5().getValue());
                                zhanDian.setPm10value(data.getPM10().getValue());
                                zhanDian.setTspvalue(data.getTSP().getValue());
                            }
                        }
                        // Points are only stored here, not drawn. ZhanDian markers appear only
                        // once the user switches to them through the header or the filter drawer.
                        ZDList.add(zhanDian);
                    }
                }
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show("加载失败");
            }
        });
    }


    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    //返回键
    @Override
    public boolean onKeyDown(int keyId, KeyEvent event) {
        // A second back press within 2000 ms sends the user to the home screen instead of
        // finishing the activity, so it stays in the back stack. For example, a press at t=10000
        // shows the hint and stores 10000. A press at 11500 gives a gap of 1500, which is not over
        // 2000, so home opens. A press at 12500 instead would show the hint again.
        if (keyId == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000)
            {
                Toast.makeText(this, "再按一次退出" + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            // Returning true consumes the back key, so the default back handling, which finishes
            // the activity, never runs for it. Every other key goes to the superclass.
            return true;
        }
        return super.onKeyDown(keyId, event);
    }

    private void checkVersion() {
        // Asks the server for the latest app version. Errors are ignored and no message is shown.
        String url = "https://dust.example/api/v1.0/app_ver_check";
        HttpParams params = new HttpParams();
        OkGoUtil.postRequest(url, this, params, Version.class, new Callback<Version>() {
            @Override
            public void onSuccess(Version v) {
                if (v.isSuccess()) {
                    PackageManager pm = getPackageManager();
                    PackageInfo pInfo = null;
                    try {
                        // Reads the installed version from the package manager. The version name
                        // is saved in preferences under "versionName" on every successful check.
                        pInfo = pm.getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String localVersion = pInfo.versionName;
                    int localCode = pInfo.versionCode;
                    sharedUtils.put("versionName", localVersion);
                    final Version.DataBean bean = v.getData();
                    // An update prompt appears only when the server's version code is strictly
                    // greater than the installed one. For example, installed 12 and server 13
                    // shows a dialog with the server's description, while server 12 shows nothing.
                    if (bean.getVer_code() > localCode) {
                        DialogUtil.showDialog(MainActivity.this, bean.getDesc(), new DialogUtil.DialogConfirm() {
                            @Override
                            public void confirm() {
                                // Confirming hands the server's update link to the system with
                                // ACTION_VIEW, so whichever app handles that link opens it.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(bean.getUrl()));
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
