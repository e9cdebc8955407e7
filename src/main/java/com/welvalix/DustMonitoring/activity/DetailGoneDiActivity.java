/*
 * Shows one construction area's dashboard: its latest sensor readings, a history line chart for a
 * chosen metric and time range, and the current alarms of the stations that belong to the area.
 * The area id and name arrive as intent extras. initData loads the latest readings, attaches the
 * radio and list listeners, and loads the station list, whose result triggers the alarm request.
 * The chart state lives in typeValue, mMap and wr. The radio groups change these and call
 * initZhanDianZheXian, which is also called whenever the chart page finishes loading.
 */
package com.welvalix.DustMonitoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.Adapter.BaoJingAdapter;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.bean.BaoJing;
import com.welvalix.DustMonitoring.bean.GongDiS;
import com.welvalix.DustMonitoring.bean.ZDZX;
import com.welvalix.DustMonitoring.bean.ZhanDian;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.util.LogUtils;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.welvalix.DustMonitoring.util.TimeUtil;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.welvalix.DustMonitoring.view.EchartView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailGoneDiActivity extends BaseActivity {

    EchartView echartView;
    RadioButton rbPm10;
    RadioButton rbHour;
    RadioButton rbFen;
    RadioGroup rgTime;
    TextView tvPm10;
    TextView tvPm2;
    TextView tvTsp;
    TextView tvZaosheng;
    RadioGroup rgConditions;
    ListView listview;
    TextView tvName;
    TextView tvNoBaojing;
    TextView tvTime;
    TextView tvShidu;
    TextView tvWendu;
    TextView tvFengxian;
    TextView tvFengsu;
    TextView tvQiya;
    HorizontalScrollView svHj;

    /**
     * Time range for the chart request, read through the keys startDate and endDate. The time tabs
     * swap it between the 12-hour range and the day range.
     */
    private Map mMap;
    /**
     * Area id from the intent, 0 when absent; it filters the stations and is sent with the
     * readings and history requests.
     */
    private int id;

    //指标类型 1日 2小时
    int typeValue = 2;//默认选中

    /**
     * Holds the metric label of the checked condition button, and its default matches rbPm10,
     * which initUI checks. initZhanDianZheXian compares it to fixed labels.
     */
    private String wr = "PM10";
    /**
     * Alarms from the last initBJ response; the list click handler indexes this list by position.
     */
    private List<BaoJing.AlarmsBean> baoJingList;

    @Override
    protected AppBarHeadView initHeadView() {
        mHeadView = findViewById(R.id.app_head);
        mHeadView.setTitle(getString(R.string.app_xiangqing_gongdi));
        return mHeadView;
    }


    @Override
    protected void initUI(Bundle savedInstanceState) {

        tvName.setText(getIntent().getStringExtra("name"));
        id = getIntent().getIntExtra("id", 0);

        // Sets the default hour range and PM10 metric, so a history request made after the page
        // loads has complete state.
        rbFen.setChecked(true);
        rbPm10.setChecked(true);
        mMap = TimeUtil.getHour_12();



        // Ties the history request to the chart page finishing its load rather than to initData.
        echartView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                initZhanDianZheXian();
            }
        });
        echartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView)v).requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the WebView itself, so the chart still gets
                // the gesture while its parents are told not to intercept it.
                return false;
            }
        });



    }

    @Override
    protected void initData() {

        initGDSJ();
        initSB();

        initZD();
    }

    //初始化站点
    private void initZD() {
        OkGoUtil.postRequest("https://dust-api.example/api/v2/stations", DetailGoneDiActivity.this, new HttpParams(), String.class, new Callback<String>() {
            @Override
            public void onSuccess(String string) {
                if (StringUtil.isBlank(string)) {
                    return;
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<List<ZhanDian>>() {
                }.getType();
                // The response is a JSON array of every station; the loop below keeps only those
                // whose project_area_id equals this area's id.
                List<ZhanDian> station_list_beans = gson.fromJson(string, listType);

                List<String> mIds=new ArrayList<>();
                //循环遍历站点 保存属于该工地的站点id
                if (station_list_beans != null) {
                    for (int i=0;i<station_list_beans.size();i++){
                        ZhanDian stationsBean = station_list_beans.get(i);
                        if (id==stationsBean.getProject_area_id()) {
                            mIds.add(stationsBean.getId()+"");
                        }
                    }
                }

                // Example: stations 11, 12 and 13 with area ids 5, 7 and 5, and id 5, give "11,
                // 13". With no match the joined string is empty, and initBJ is still called.
                String ids = TextUtils.join(", ",mIds);
                initBJ(ids);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFinish() {
            }
        });

    }

    //初始化报警
    private void initBJ(String ids) {

        HttpParams httpParams = new HttpParams();
        // sids is the comma-separated station list built in initZD.
        httpParams.put("sids",ids);

        OkGoUtil.postRequest("https://dust-api.example/api/v1.0/station/alarms/latest", DetailGoneDiActivity.this, httpParams, BaoJing.class, new Callback<BaoJing>() {
            @Override
            public void onSuccess(BaoJing object) {

                // A null response hides the empty-state text and leaves any earlier adapter in
                // place.
                if (object == null) {
                    tvNoBaojing.setVisibility(View.GONE);
                    return;
                }

                baoJingList = object.getAlarms();

                if (baoJingList != null && baoJingList.size() > 0) {
                    tvNoBaojing.setVisibility(View.GONE);
                    // A new adapter over baoJingList is set on each non-empty response; an empty
                    // list keeps the previous adapter.
                    listview.setAdapter(new BaoJingAdapter(DetailGoneDiActivity.this, baoJingList));
                }else {
                    tvNoBaojing.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initSB() {

        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // rb_fen selects hourly data over the 12-hour range (type 2), and any other button
                // selects daily data over the day range (type 1). Only the time changes; wr stays
                // as it is.
                if(group.getCheckedRadioButtonId()==R.id.rb_fen) {
                    typeValue = 2; //小时
                    mMap = TimeUtil.getHour_12();
                }else {
                    typeValue = 1;//日
                    mMap = TimeUtil.getDayTRange();
                }
                initZhanDianZheXian();
            }
        });

        //获取屏幕的宽度
        Display display = getWindowManager().getDefaultDisplay();
        // Read once here and captured by the listener below.
        final int width = display.getWidth();
        final int halfwidth = width / 2;//半个屏幕宽度

        rgConditions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                //这里只改变指标   不改变时间段
                int scrollX = svHj.getScrollX();
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                // The button text is the metric key. Each condition button's label must equal one
                // of the labels matched in initZhanDianZheXian, or the chart points get no value.
                wr = radioButton.getText().toString();
                // The button's x offset from the visible left edge of svHj; scrolling by buttonX
                // minus half the width moves it to the middle.
                int buttonX = radioButton.getLeft() - scrollX;
                // Example: a width of 1080 gives halfwidth 540. A button at left 900 with scrollX
                // 200 has buttonX 700, so the strip scrolls 160 to the right and the button's left
                // edge ends at 540.
                svHj.smoothScrollBy(buttonX - halfwidth, 0);
                initZhanDianZheXian();
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Station alarm rows open the station detail screen with their sid and name.
                BaoJing.AlarmsBean aBean = baoJingList.get(position);
                startActivity(new Intent(DetailGoneDiActivity.this, DetailZhanDianActivity.class).putExtra("name", aBean.getName()).putExtra("id", aBean.getSid()));
            }
        });
    }

    private void initGDSJ() {
        // Shown here and dismissed both in this request's onFinish and in the history request's
        // onFinish, whichever ends first.
        loadingDialog.show();
        HttpParams httpParams = new HttpParams();
        // Sent as project_area_ids. The response is a JSON array, and only its first element is
        // displayed.
        httpParams.put("project_area_ids", id);
        OkGoUtil.postRequest("https://dust-api.example/api/v2/areas/adjust_datas/latest", DetailGoneDiActivity.this, httpParams, String.class, new Callback<String>() {
            @Override
            public void onSuccess(String tString) {
                if (StringUtil.isBlank(tString)) {
                    return;
                }

                Gson gson = new Gson();
                Type listType = new TypeToken<List<GongDiS>>() {
                }.getType();
                List<GongDiS> objects = gson.fromJson(tString, listType);

                if (objects != null && !objects.isEmpty()) {
                    GongDiS gongDiS = objects.get(0);
                    GongDiS.DataBean data = gongDiS.getData();
                    tvTime.setText("更新于"+gongDiS.getRecordTime());
                    tvPm10.setText(""+data.getPM10().getValue());
                    tvPm2.setText(""+data.getPM2_5().getValue());
                    tvTsp.setText(""+data.getTSP().getValue());
                    tvZaosheng.setText(""+data.getDB().getValue());
                    tvShidu.setText(""+gongDiS.getRH());
                    tvWendu.setText(""+gongDiS.getTEMP());

                    // WD is compared to the direction constants. A match becomes its Chinese
                    // label, and any other value is shown unchanged.
                    String tfengxian = gongDiS.getWD();
                    if (DONG.equals(tfengxian)) {
                        tfengxian = "东风";
                    } else if (NAN.equals(tfengxian)) {
                        tfengxian = "南风";
                    } else if (XI.equals(tfengxian)) {
                        tfengxian = "西风";
                    } else if (BEI.equals(tfengxian)) {
                        tfengxian = "北风";
                    } else if (DONGNAN.equals(tfengxian)) {
                        tfengxian = "东南风";
                    } else if (XINAN.equals(tfengxian)) {
                        tfengxian = "西南风";
                    } else if (DONGBEI.equals(tfengxian)) {
                        tfengxian = "东北风";
                    } else if (XIBEI.equals(tfengxian)) {
                        tfengxian = "西北风";
                    }
                    tvFengxian.setText(tfengxian);
                    // A wind speed of zero is shown as a dash instead of 0.
                    double windSpeed = Double.valueOf(gongDiS.getWS());
                    tvFengsu.setText(windSpeed == 0 ? "-":String.valueOf(gongDiS.getWS()));
                    tvQiya.setText(""+gongDiS.getP());
                }

            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    private void initZhanDianZheXian() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("project_area_id", id);
        // The mMap values are appended to an empty string, so an absent key is sent as the text
        // null.
        httpParams.put("start_datetime", mMap.get("startDate") + "");
        httpParams.put("end_datetime", mMap.get("endDate") + "");
        // channel_time_type carries typeValue: 1 is daily and 2 is hourly.
        httpParams.put("channel_time_type", typeValue);
        OkGoUtil.postRequest("https://dust-api.example/api/v2/areas/static_datas/history", DetailGoneDiActivity.this, httpParams, ZDZX.class, new Callback<ZDZX>() {
            @Override
            public void onSuccess(ZDZX object) {

                if (object == null) {
                    return;
                }

                List<ZDZX.DatasBean> datas = object.getDatas();

                if(datas == null ){
                    return;
                }


                // Each point is a list of the time label and the value of the metric in wr. When
                // wr matches no label, the point holds only the time.
                List<List> yData = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    ZDZX.DatasBean datasBean = datas.get(i);

                    List<Object> childList = new ArrayList<>();

                    String tTime = datasBean.getRecordTime();
                    // The labels cut recordTime at fixed positions, with index 5 as the start of
                    // the month. For daily data, text shaped yyyy-MM-dd HH:mm:ss becomes MM-dd,
                    // the text from index 5 up to the last space. For hourly data, MM-dd runs from
                    // index 5 to the first space, and the hour is that space plus the next two
                    // characters with 时 appended.
                    switch (typeValue) {
                        case 1:
                            //日
                            tTime = tTime.substring(5, tTime.lastIndexOf(" "));
                            break;
                        case 2:
                            //小时
                            String tmonth = tTime.substring(5, tTime.indexOf(" "));
                            String hour = tTime.substring(tTime.indexOf(" "), tTime.indexOf(" ") + 3) + "时";
                            tTime = hour + "n" + tmonth;
                            break;
                        case 3:
                            hour = tTime.substring(tTime.indexOf(" "), tTime.indexOf(" ") + 6);
                            tmonth = tTime.substring(5, tTime.indexOf(" "));
                            tTime = hour + " " + tmonth;
                            break;
                    }


                    childList.add(tTime);

                    if ("PM10".equals(wr)) {
                        childList.add(datasBean.getPM10());
                    } else if ("PM2.5".equals(wr)) {
                        childList.add(datasBean.getPM2_5());
                    } else if ("TSP".equals(wr)) {
                        childList.add(datasBean.getTSP());
                    } else if ("噪声".equals(wr)) {
                        childList.add(datasBean.getDB());
                    } else if ("湿度".equals(wr)) {
                        childList.add(datasBean.getRH());
                    } else if ("温度".equals(wr)) {
                        childList.add(datasBean.getTEMP());
                    } else if ("风速".equals(wr)) {
                        childList.add(datasBean.getWS());
                    } else if ("气压".equals(wr)) {
                        childList.add(datasBean.getP());
                    }

                    yData.add(childList);

                }

                //删掉最后一个数据
                if(typeValue == 1 && !yData.isEmpty()){
                    yData.remove(yData.size() - 1);
                }

                // Example: two hourly PM10 points produce a JSON array holding two [label, value]
                // arrays.
                echartView.refreshEcharts(new Gson().toJson(yData),"0");



            }

            @Override
            public void onError(Throwable error) {
                // On failure the message is only logged, and no refresh call is made.
                LogUtils.d(error.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int setOnCreate() {
        return R.layout.activity_detail_gongdi;
    }
}
