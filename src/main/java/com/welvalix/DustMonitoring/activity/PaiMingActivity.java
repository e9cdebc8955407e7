/*
 * Shows a ranking of monitored areas for one pollutant channel over a chosen time window. initData
 * fetches the area list and keeps areas of type 4 in gdList, then calls initInformation; initData
 * also runs on pull-to-refresh. initInformation posts the window, window type and channel, then
 * joins the ranking rows to gdList by id to give each row a name. The time radio group and the
 * drawer's confirm button change the query fields and call initInformation again. mList is the one
 * list shared with the adapter, so results appear by refilling it in place.
 */
package com.welvalix.DustMonitoring.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.Adapter.PaiMingAdapter;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.bean.GongDi;
import com.welvalix.DustMonitoring.bean.PaiMing;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.welvalix.DustMonitoring.util.TimeUtil;
import com.welvalix.DustMonitoring.util.ToastUtil;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.welvalix.DustMonitoring.view.FlowRadioGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaiMingActivity extends BaseActivity {


    @Override
    protected int setOnCreate() {
        return R.layout.activity_paiming;
    }

    @Override
    protected AppBarHeadView initHeadView() {
        return null;
    }

    DrawerLayout mDrawer;
    Button btnCanel;
    Button btnConfirm;
    ListView listview;
    SmartRefreshLayout smartRefresh;
    LinearLayout llBack;
    TextView tvTitleName;
    TextView tvSx;
    RadioButton rbShishi;
    RadioButton rbZuori;
    RadioButton rbYizhou;
    RadioButton rb30tian;
    RadioGroup rgPm;
    FlowRadioGroup fgCanshu;
    RadioButton rbPm10;
    TextView tvHuanJing;
    PaiMingAdapter adapter;
    /**
     * Handed to the adapter once. It is cleared and refilled, never replaced, so the adapter
     * always sees the current rows.
     */
    private ArrayList<PaiMing> mList = new ArrayList<PaiMing>();
    /**
     * Areas of type 4 from the last successful area request. It is null until then, and in that
     * case ranking results produce an empty list.
     */
    List<GongDi> gdList;
    String startTime = "";
    String endTime = "";
    /**
     * Sent as channel_time_type: "2" for the three-hour window and "1" for the day-based ones.
     */
    String type = "";
    /**
     * Channel sent with the ranking request, with PM2.5 spelt PM2_5. initUI sets it to PM10.
     */
    private String channelName = "";

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sx:
                if (!mDrawer.isDrawerOpen(Gravity.END)) {
                    mDrawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_confirm:
                mDrawer.closeDrawer(Gravity.END);
                if (!mDrawer.isDrawerOpen(Gravity.END)) {
                    mDrawer.openDrawer(Gravity.END);
                }
                // Takes the first checked button in the parameter group, shows its text and turns
                // it into a channel name. For example, PM2.5 becomes PM2_5 while PM10 stays as it
                // is. If no button is checked, channelName and the adapter keep their previous
                // value. Every child is cast to RadioButton, so the group must hold only radio
                // buttons.
                for (int i = 0; i < fgCanshu.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) fgCanshu.getChildAt(i);
                    if (rb.isChecked()) {
                        String cName = rb.getText().toString();
                        tvHuanJing.setText(cName);
                        cName = cName.replace("PM2.5", "PM2_5");
                        channelName = cName;
                        adapter.setHj(channelName);
                        break;
                    }
                }
                initInformation();
                break;
            case R.id.btn_canel:
                mDrawer.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // Only pull-to-refresh is used, and it reloads the area list as well as the ranking.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The default window is the three-hour range with type "2" and channel PM10, matching the
        // buttons checked below.
        Map time = TimeUtil.getHour_3();
        endTime = time.get("endDate") + "";
        startTime = time.get("startDate") + "";
        type = "2";
        channelName = "PM10";
        // The adapter must exist before the buttons below are checked, because that can start a
        // request whose result calls adapter.notifyDataSetChanged.
        initAdapter();
        initGP();
        // Runs after initGP attaches the listener. If the button was not already checked, the
        // group fires and sends a ranking request, and while gdList is still null that request
        // leaves the list empty.
        rbShishi.setChecked(true);
        rbPm10.setChecked(true);
    }

    private void initGP() {
        rgPm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case stores the TimeUtil range and picks the window
                // type. An id not listed keeps the previous window but still triggers a request.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_shishi:
                        Map time = TimeUtil.getHour_3();
                        endTime = time.get("endDate") + "";
                        startTime = time.get("startDate") + "";
                        type = "2";
                        break;
                    case R.id.rb_zuori:
                        Map time2 = TimeUtil.getYesterdayRange();
                        endTime = time2.get("endDate") + "";
                        startTime = time2.get("startDate") + "";
                        type = "1";
                        break;
                    case R.id.rb_yizhou:
                        Map time3 = TimeUtil.getDaySevenRange();
                        endTime = time3.get("endDate") + "";
                        startTime = time3.get("startDate") + "";
                        type = "1";
                        break;
                    case R.id.rb_30tian:
                        Map time4 = TimeUtil.getDayTRange();
                        endTime = time4.get("endDate") + "";
                        startTime = time4.get("startDate") + "";
                        type = "1";
                        break;

                }
                initInformation();
            }
        });
    }

    public void initAdapter() {
        adapter = new PaiMingAdapter(this, mList);
        adapter.setHj(channelName);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        initGD();
    }

    private void initGD() {
        //获取工地名字
        String url = "https://monitor.example/api/v2/areas";
        HttpParams params = new HttpParams();
        OkGoUtil.postRequest(url, PaiMingActivity.this, params, String.class, new Callback<String>() {
            @Override
            public void onError(Throwable throwable) {
                smartRefresh.finishRefresh();
                ToastUtil.show("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                // A blank or empty response stops the refresh without calling initInformation, so
                // gdList and the shown list keep their earlier contents.
                if (StringUtil.isBlank(s)) {
                    smartRefresh.finishRefresh();
                    return;
                }
                Gson gson = new Gson();
                List<GongDi> data = gson.fromJson(s, new TypeToken<List<GongDi>>() {
                }.getType());
                if (data == null || data.size() == 0) {
                    smartRefresh.finishRefresh();
                    return;
                }
                // gdList is rebuilt on each success and keeps only areas whose type is 4. For
                // example, areas typed 4, 2, 4 give a two-entry list.
                gdList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    GongDi g = data.get(i);
                    if (g.getType() == 4) {
                        gdList.add(g);
                    }

                }
                initInformation();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initInformation() {
        String url = "https://monitor.example/api/v2/areas/rank/pollutant/history";
        HttpParams params = new HttpParams();
        params.put("start_datetime", startTime);
        params.put("end_datetime", endTime);
        params.put("channel_time_type", type);
        params.put("channel_name",
                channelName);
        // The dialog is shown before posting, and onFinish dismisses it together with the refresh
        // indicator.
        loadingDialog.show();
        OkGoUtil.postRequest(url, this, params, String.class, new Callback<String>() {
            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                // A blank body returns before the list is cleared, so the previous ranking stays
                // on screen.
                if (StringUtil.isBlank(s)) {
                    return;
                }
                mList.clear();
                Gson gson = new Gson();
                List<PaiMing> data = gson.fromJson(s, new TypeToken<List<PaiMing>>() {
                }.getType());
                if (data != null && data.size() > 0) {
                    // Rows keep response order and are kept only when an area in gdList has the
                    // same id, taking that area's name. Rows without a match are dropped. If
                    // gdList is null or empty, the list ends up empty.
                    if (gdList != null && gdList.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            PaiMing pm = data.get(i);
                            // The inner loop does not stop at the first match, so an id listed
                            // twice in gdList adds the same row twice.
                            for (int j = 0; j < gdList.size(); j++) {
                                if (gdList.get(j).getId() == pm.getId()) {
                                    pm.setName(gdList.get(j).getName());
                                    mList.add(pm);
                                }
                            }

                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
                smartRefresh.finishRefresh();
            }
        });


    }
}
