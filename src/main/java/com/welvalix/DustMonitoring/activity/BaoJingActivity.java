/*
 * Lists the latest alarms on one of two tabs chosen by a radio group: construction areas (menu 0)
 * or stations (menu 1). The menu field is the shared state. initData picks the request URL from
 * it, loadAlarms fills mList from the response, and the item click uses it to choose the detail
 * screen and which ID to pass. Changing the tab or pulling to refresh reloads the list, and
 * load-more is turned off. An intent carrying a non-blank msg extra opens on the station tab.
 */
package com.welvalix.DustMonitoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.Adapter.BaoJingAdapter;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.bean.BaoJing;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.welvalix.DustMonitoring.util.ToastUtil;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaoJingActivity extends BaseActivity {

    RadioButton rbGd;
    RadioButton rbZd;
    RadioGroup rgGd;
    ListView listview;
    SmartRefreshLayout smartRefresh;
    TextView tvNoBaojing;
    private BaoJingAdapter adapter;
    private List<BaoJing.AlarmsBean> mList = new ArrayList<>();
    /**
     * 0 selects area alarms and 1 selects station alarms; it is set by the intent check and by the
     * tab listener.
     */
    private int menu = 0;

    @Override
    protected AppBarHeadView initHeadView() {
        mHeadView = findViewById(R.id.app_head);
        mHeadView.setTitle(getString(R.string.app_baojing));
        return mHeadView;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        //判断跳转进来的状态
        Intent intent = getIntent();
        // When msg is blank, neither button is checked here and menu keeps its default 0.
        if (intent != null){
            String msg = intent.getStringExtra("msg");
            if (StringUtil.isNotBlank(msg)){
                menu = 1;
                // The rgGd listener is only attached further down, so checking the button here
                // does not reload by itself.
                rbZd.setChecked(true);
            }
        }else {
            rbGd.setChecked(true);
        }

        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        // Indexes mList by position, so mList must hold the rows in the order they are shown.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                BaoJing.AlarmsBean aBean = mList.get(position);

                // Area rows pass their own id to the area detail screen, and station rows pass sid
                // to the station detail screen; both pass the row name.
                if(menu == 0){
                    intent.putExtra("id",aBean.getId());
                    intent.setClass(BaoJingActivity.this, DetailGoneDiActivity.class);
                }else {
                    intent.putExtra("id",aBean.getSid());
                    intent.setClass(BaoJingActivity.this, DetailZhanDianActivity.class);
                }
                intent.putExtra("name",aBean.getName());
                startActivity(intent);
            }
        });


        rgGd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked ID from the group, so any button other than rb_gd selects
                // stations.
                if(group.getCheckedRadioButtonId() == R.id.rb_gd){
                    menu = 0;
                }else {
                    menu = 1;
                }
                initData();
            }
        });

        initAdapter();

    }

    public void initAdapter() {
        adapter = new BaoJingAdapter(this, mList);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if(menu == 0){
            loadAlarms("https://dust-api.example/api/v1.0/areas/alarms/latest");
        }else {
            loadAlarms("https://dust-api.example/api/v1.0/station/alarms/latest");
        }

    }

    private void loadAlarms(String url) {
        // The dialog is dismissed in onFinish, which also ends the pull-to-refresh animation after
        // either success or error.
        loadingDialog.show();
        OkGoUtil.postRequest(url, BaoJingActivity.this, new HttpParams(), BaoJing.class, new Callback<BaoJing>() {
            @Override
            public void onSuccess(BaoJing object) {

                // A null response only shows the empty-state text; mList and the list view keep
                // the previous rows.
                if (object == null) {
                    tvNoBaojing.setVisibility(View.VISIBLE);
                    return;
                }
                // Clearing first makes a reload replace the rows rather than append to them. A
                // null or empty alarm list leaves mList empty and shows the empty-state text.
                mList.clear();
                List<BaoJing.AlarmsBean> alarmsBeanList = object.getAlarms();
                if (alarmsBeanList != null && alarmsBeanList.size() > 0) {
                    tvNoBaojing.setVisibility(View.GONE);
                    mList.addAll(alarmsBeanList);
                }else {
                    tvNoBaojing.setVisibility(View.VISIBLE);
                }

                // Runs for every non-null response, including the empty case, so the view reflects
                // the cleared list.
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Throwable error) {
                // The rows of an earlier request (or the other tab) are not left on screen.
                mList.clear();
                adapter.notifyDataSetChanged();
                ToastUtil.show("加载失败");
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
                smartRefresh.finishRefresh();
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
        return R.layout.activity_baojing;
    }
}
