/*
 * Shows one monitoring station in detail: its latest readings, a history chart for one chosen
 * channel, alarm thresholds that can be edited and saved, two remote switches and a live camera
 * preview with pan and zoom buttons. Every request goes through OkGoUtil.postRequest with the
 * station id from the launching intent, and every callback's onFinish dismisses the shared
 * loadingDialog. When the chart page finishes loading, the thresholds are requested, and that
 * response then triggers the chart request, so the limits arrive before the first chart. Player
 * listeners write mPlayerStatus and the overlay views, and the click handlers read mPlayerStatus
 * to choose between resuming and starting. Chart requests read the shared fields typeValue, mMap
 * and wr, which the radio groups change.
 */
package com.welvalix.DustMonitoring.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.LiveShift;
import com.blankj.utilcode.util.ToastUtils;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.bean.BJXianZhi;
import com.welvalix.DustMonitoring.bean.KaiGuan;
import com.welvalix.DustMonitoring.bean.ShiPin;
import com.welvalix.DustMonitoring.bean.ShiPinKZ;
import com.welvalix.DustMonitoring.bean.ZDZX;
import com.welvalix.DustMonitoring.bean.ZhanDianS;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.util.LogUtils;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.welvalix.DustMonitoring.util.TimeUtil;
import com.welvalix.DustMonitoring.util.ToastUtil;
import com.welvalix.DustMonitoring.util.ViewUtil;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.welvalix.DustMonitoring.view.EchartView;
import com.welvalix.DustMonitoring.view.LineChartInViewPager;
import com.welvalix.DustMonitoring.view.PlayerStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for one station; it also listens to the preview TextureView so it can attach the
 * player's output surface when the surface appears and detach it when the surface goes away.
 */
public class DetailZhanDianActivity extends BaseActivity implements TextureView.SurfaceTextureListener{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.img_xiaoping)
    ImageView imgXiaoping;
    @BindView(R.id.img_quanping)
    ImageView imgQuanping;
    @BindView(R.id.play_hint_text)
    TextView playHintText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.texture_view)
    TextureView textureView;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    @BindView(R.id.llPop)
    LinearLayout llPop;
    @BindView(R.id.playTime_text)
    Chronometer tvPlayTime;
    @BindView(R.id.neirong)
    ScrollView scrollview;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_pm2)
    TextView tvPm2;
    @BindView(R.id.tv_tsp)
    TextView tvTsp;
    @BindView(R.id.tv_zaosheng)
    TextView tvZaosheng;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    @BindView(R.id.tv_fengxian)
    TextView tvFengxian;
    @BindView(R.id.tv_fengsu)
    TextView tvFengsu;
    @BindView(R.id.tv_qiya)
    TextView tvQiya;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.img_update)
    ImageView imgUpdate;
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_bottom)
    ImageView imgBottom;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.rb_fen)
    RadioButton rbFen;
    @BindView(R.id.rb_hour)
    RadioButton rbHour;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.echartView)
    EchartView echartView;
    @BindView(R.id.rb_pm10)
    RadioButton rbPm10;
    @BindView(R.id.rg_conditions)
    RadioGroup rgConditions;
    @BindView(R.id.ll_shipin)
    LinearLayout llShipin;
    @BindView(R.id.sb_yichen)
    SwitchButton sbYichen;
    @BindView(R.id.sb_zidong)
    SwitchButton sbZidong;
    @BindView(R.id.ed_pm10)
    EditText edPm10;
    @BindView(R.id.ed_pm2)
    EditText edPm2;
    @BindView(R.id.ed_tsp)
    EditText edTsp;
    @BindView(R.id.ed_zs)
    EditText edZs;
    @BindView(R.id.lineChartView)
    LineChartInViewPager lineChart;
    @BindView(R.id.llup)
    RelativeLayout llPopup;
    @BindView(R.id.img_close_yl)
    ImageView imgCloseYl;
    @BindView(R.id.img_open_yl)
    ImageView imgOpenYl;
    @BindView(R.id.ll_star_stop)
    LinearLayout llStarStop;
    @BindView(R.id.img_stop)
    ImageView imgStop;
    @BindView(R.id.sv_hj)
    HorizontalScrollView svHj;
    @BindView(R.id.sb_shipin)
    SwitchButton sbShipin;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Threshold values kept as text, filled by initBJXZ and replaced by saveXZ only after the
     * server accepts a save; they stay null until a matching channel is received, and
     * initZhanDianZheXian passes the one for the current channel to the chart as its reference
     * value.
     */
    private String pm10Limit;
    private String pm2Limit;
    private String tspLimit;
    private String dbLimit;
    /**
     * Station id read from the intent, 0 when the extra is missing; it is sent as "sid" (or "sids"
     * in initZDSJ) on every request.
     */
    private int id;
    /**
     * Single player instance made in initAliPlayer, fed by initSP, and stopped and released in
     * onDestroy.
     */
    private AliLiveShiftPlayer aliyunVodPlayer;
    /**
     * Values used here: IDLE at start, LOADING from startRealPlay, SUCCESS when playback begins or
     * resumes, STOPPING after a pause, FAILED or EXCEPTION after errors; the click handlers resume
     * only from STOPPING.
     */
    private PlayerStatus mPlayerStatus = PlayerStatus.IDLE;//播放器状态
    /**
     * Time range for the chart, read through the keys "startDate" and "endDate"; it is replaced
     * whenever the time radio group changes.
     */
    private Map mMap;
    /**
     * 3 picks the minute view with the getHour_8 range, 2 the hour view with the getYesterdayRange
     * range; it is sent as channel_time_type and also picks the label format in the chart
     * callback.
     */
    int typeValue = 3;//时间类型
    /**
     * Visible text of the selected condition button, compared with literal labels in
     * initZhanDianZheXian to choose which value goes into each chart row.
     */
    private String wr = "PM10";
    /**
     * Stream URL from the last successful initSP response; while it is null or empty,
     * getPreviewUri blocks playback and shows a toast.
     */
    private String mUri;
    /**
     * True means the next tap on the video will show llPop; every tap flips it.
     */
    private boolean showPop = true;
    /**
     * Mirrors the mute state set by executeSoundEvent; it starts false, so the first tap on either
     * sound icon unmutes.
     */
    private boolean mSoundOpen = false;
    private boolean mPausing = false;
    /**
     * Milliseconds the chronometer had run at the last pause, so a resume goes on from that point
     * instead of from zero; onRecordStop sets it back to 0.
     */
    private long recordingTime = 0;

    @Override
    protected AppBarHeadView initHeadView() {
        // mHeadView is kept by the base class; it is also hidden and shown by big and small.
        mHeadView = findViewById(R.id.app_head);
        mHeadView.setTitle(getString(R.string.app_xiangqing_zhandian));
        return mHeadView;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tvName.setText(getIntent().getStringExtra("name"));
        // The same id is used by every request on this screen, so the extras must be set by the
        // caller before launch.
        id = getIntent().getIntExtra("id", 0);

        //刚进入页面设置edittext为不可编辑状态
        setEditTextState(false);

        //初始化默认选中状态
        rbFen.setChecked(true);
        // Together with typeValue 3 and the getHour_8 range below, these defaults match the rb_fen
        // branch of the time listener, so the first chart uses the minute format and range.
        rbPm10.setChecked(true);
        mMap = TimeUtil.getHour_8();

        //配置直播
        imgStart.setVisibility(View.GONE);

        // Thresholds and the chart are loaded only after the chart page has finished loading.
        // initBJXZ then calls initZhanDianZheXian (not on a null response) to push data into the page.
        echartView.setWebViewClient(new WebViewClient() {
            // Runs again whenever the page finishes loading, so a reload fetches thresholds and
            // redraws the chart too.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                initBJXZ();
            }
        });
        // Returning false keeps the WebView's own touch handling; only the parents are told not to
        // take the gesture.
        echartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((WebView) view).requestDisallowInterceptTouchEvent(true);
                //这行代码是事件不向父布局传递，实现左右滑动
                return false;
            }
        });

    }

    /**
     * initSP's callback calls prepare on aliyunVodPlayer, which initAliPlayer creates later in
     * this same call; initZDSJ is first because it is the call that shows the loading dialog.
     */
    @Override
    protected void initData() {

        initZDSJ();
        initSP();
        initSB();
        initAliPlayer();
    }

    private void initAliPlayer() {
        // Created once per screen; the cache, delay, surface and listener setup below all act on
        // this instance before any data source is set.
        aliyunVodPlayer = AliPlayerFactory.createAliLiveShiftPlayer(getApplicationContext());

        //设置缓存
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 100;
        //磁盘路径
        cacheConfig.mDir = getExternalCacheDir().getAbsolutePath();
        //缓存大小，单位MB
        cacheConfig.mMaxSizeMB = 20;
        aliyunVodPlayer.setCacheConfig(cacheConfig);

        //设置最大延迟，超过此值会追帧或者丢帧，提供主播和观众互动使用
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mMaxDelayTime = 200;
        aliyunVodPlayer.setConfig(config);

        //监听TextureView的监听
        textureView.setSurfaceTextureListener(this);
/**============================回调监听======================*/
        //设置播放器事件监听
        //设置完成监听
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                //直播不会回调此方法
            }
        });
        //设置错误监听
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                LogUtils.i("onError " + errorInfo.getMsg());
                // EXCEPTION, like FAILED from the state listener, is neither SUCCESS nor STOPPING,
                // so a later play tap takes the startRealPlay path instead of resuming.
                mPlayerStatus = PlayerStatus.EXCEPTION;
                // Playback is stopped and the URL is requested again. onPrepared later reveals and
                // enables the start button again.
                aliyunVodPlayer.stop();
                playHintText.setText(MessageFormat.format("取流发生异常，错误码：{0}", errorInfo.getCode()));
                imgStart.setVisibility(View.VISIBLE);

                imgPlay.setVisibility(View.VISIBLE);
                playHintText.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);

                // Sets the chronometer base back to now and clears recordingTime, so the next
                // playback counts from zero.
                onRecordStop();
                //如果播放失败了，改为不可点击状态
                imgStart.setEnabled(false);
                initSP();//重新获取视频
            }
        });
        //设置缓冲完成事件监听
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            // Preparing only enables the start button; playback begins only after the user taps
            // start or play.
            @Override
            public void onPrepared() {
                LogUtils.i("prepared");
                //准备好了即加载好了;
                progressBar.setVisibility(View.GONE);
                imgStart.setVisibility(View.VISIBLE);
                imgStart.setEnabled(true);
            }
        });
        //设置分辨率监听
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });
        //render start
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                //起播速度表；
                //点击开始播放到视频首次出现的时间间隔
            }
        });
        //setOnInfoListener
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
            }
        });
        //设置状态改变事件监听
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // 7：出错
                if (newState == 7) {
                    progressBar.setVisibility(View.GONE);
                    mPlayerStatus = PlayerStatus.FAILED;
                    playHintText.setText("预览失败，错误码");
                    imgStart.setVisibility(View.VISIBLE);

                    imgPlay.setVisibility(View.VISIBLE);
                    playHintText.setVisibility(View.VISIBLE);
                    imgStop.setVisibility(View.GONE);

                    onRecordStop();

                    //如果播放失败了，改为不可点击状态
                    imgStart.setEnabled(false);
                    initSP();//重新获取视频
                } else if (newState == 3) {
                    // 3：已开始播放
                    progressBar.setVisibility(View.GONE);
                    // Marked SUCCESS only here or on a resume, which is what lets img_stop pause
                    // playback; the chronometer then continues from recordingTime.
                    mPlayerStatus = PlayerStatus.SUCCESS;
                    playHintText.setVisibility(View.GONE);
                    textureView.setKeepScreenOn(true);

                    onRecordStart();

                    imgStop.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * 初始化综合信息中的 标准
     */
    private void initBJXZ() {
        // Loads the two switch states and the four channel limits for this station, then always
        // requests the chart unless the response is null.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);

        OkGoUtil.postRequest("https://api.example/api/v1.0/station/alarms/more_info", DetailZhanDianActivity.this, httpParams, BJXianZhi.class, new Callback<BJXianZhi>() {
            @Override
            public void onSuccess(BJXianZhi bjXianZhi) {
                if (null == bjXianZhi) {
                    return;
                }
                if (bjXianZhi.isSuccess()) {
                    BJXianZhi.ConfigBean configBean = bjXianZhi.getConfig();
                    List<BJXianZhi.ConfigBean.VthChannelBean> vth_channel = configBean.getVth_channel();
                    int dust_supperessant = configBean.getDust_supperessant();
                    int auto_control = configBean.getAuto_control();
                    // Any non-zero value counts as on, for both dust_supperessant and
                    // auto_control.
                    if (0 == dust_supperessant) {
                        sbYichen.setChecked(false);
                    } else {
                        sbYichen.setChecked(true);
                    }
                    if (0 == auto_control) {
                        sbZidong.setChecked(false);
                    } else {
                        sbZidong.setChecked(true);
                    }
                    // Channel names must match exactly; unknown names are skipped, and a channel
                    // that is absent keeps the limit it had before, which is null on first load.
                    for (int i = 0; i < vth_channel.size(); i++) {
                        BJXianZhi.ConfigBean.VthChannelBean cb = vth_channel.get(i);
                        String channelname = cb.getChannelname();
                        if ("PM10".equals(channelname)) {
                            pm10Limit = cb.getVth() + "";
                            edPm10.setText(pm10Limit);
                        } else if ("PM2_5".equals(channelname)) {
                            pm2Limit = cb.getVth() + "";
                            edPm2.setText(pm2Limit);
                        } else if ("TSP".equals(channelname)) {
                            tspLimit = cb.getVth() + "";
                            edTsp.setText(tspLimit);
                        } else if ("dB".equals(channelname)) {
                            dbLimit = cb.getVth() + "";
                            edZs.setText(dbLimit);
                        }
                    }
                }
                // Runs even when isSuccess is false, so the chart is drawn with whatever limits
                // are cached.
                initZhanDianZheXian();
            }

            @Override
            public void onError(Throwable e) {
                // A failed threshold request still draws the chart, with limits that may be null.
                initZhanDianZheXian();
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 开始控制摄像头
     *
     * @param action
     * @param s
     */
    public void StartControlSP(int action, String s) {
        // Sends one camera command with action as text; after a successful reply a stop for the
        // same command follows 200 ms later, so each call gives a short step instead of a
        // continuous move.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("action", action + "");
        httpParams.put("command", s);

        OkGoUtil.postRequest("https://api.example/api/v1.0/station/camera/controlling", DetailZhanDianActivity.this, httpParams, ShiPinKZ.class, new Callback<ShiPinKZ>() {
            @Override
            public void onSuccess(ShiPinKZ shiPinKZ) {
                if (null == shiPinKZ) {
                    return;
                }
                if (shiPinKZ.isSuccess()) {
                    // The Handler posts to the looper of the thread running this callback; the
                    // delay is in milliseconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StopControlSP(s);
                        }
                    }, 200);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * 开始控制摄像头
     *
     * @param action
     * @param s
     */
    public void StartControlSPNew(int action, String s) {
        // Same request as StartControlSP but with no follow-up stop; the touch handler sends the
        // stop on finger release instead, so the camera moves for as long as the button is held.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("action", action + "");
        httpParams.put("command", s);

        OkGoUtil.postRequest("https://api.example/api/v1.0/station/camera/controlling", DetailZhanDianActivity.this, httpParams, ShiPinKZ.class, new Callback<ShiPinKZ>() {
            @Override
            public void onSuccess(ShiPinKZ shiPinKZ) {
                if (null == shiPinKZ) {
                    return;
                }
                // The result is not acted on; failures are only visible in the log from onError.
                shiPinKZ.isSuccess();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 停止控制摄像头
     *
     * @param s
     */
    public void StopControlSP(String s) {
        // Stop request: action is sent as the number 1 and command names the motion to end,
        // matching the command that started it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("action", 1);
        httpParams.put("command", s);

        OkGoUtil.postRequest("https://api.example/api/v1.0/station/camera/controlling", DetailZhanDianActivity.this, httpParams, ShiPinKZ.class, new Callback<ShiPinKZ>() {
            @Override
            public void onSuccess(ShiPinKZ shiPinKZ) {
                if (null == shiPinKZ) {
                    return;
                }
                shiPinKZ.isSuccess();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 初始化开关
     */
    private void initSB() {
        // Only shows or hides the camera panel; the player itself is not paused or stopped here.
        sbShipin.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llShipin.setVisibility(View.VISIBLE);
                } else {
                    llShipin.setVisibility(View.GONE);
                }
            }
        });
        // Each toggle posts 1 or 0 straight away; the switch is not set back if the request fails.
        sbYichen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    yichen(1);
                } else {
                    yichen(0);
                }
            }
        });
        sbZidong.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    zidong(1);
                } else {
                    zidong(0);
                }
            }
        });
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every button other than rb_fen selects the hour view with yesterday's range;
                // both branches then reload the chart with the new typeValue and mMap.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_fen:
                        typeValue = 3;
                        mMap = TimeUtil.getHour_8();
                        break;
                    default:
                        typeValue = 2;
                        mMap = TimeUtil.getYesterdayRange();
                        break;
                }
                initZhanDianZheXian();
            }
        });
        // Half the display width, read once when the listeners are set up and captured by the
        // listener below.
        Display display = getWindowManager().getDefaultDisplay();
        int halfWidth = display.getWidth() / 2;
        rgConditions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 得到HorizontalScrollView滚动的水平坐标
                // 获取用户选择的单选按钮
                int scrollX = svHj.getScrollX();
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                // Matching in the chart depends on this text being exactly one of the labels
                // checked there, such as "PM10", "PM2.5" or "TSP".
                wr = radioButton.getText().toString();
                int left = radioButton.getLeft() - scrollX;
                // 修改HorizontalScrollView滚动条的位置
                svHj.smoothScrollBy(left - halfWidth, 0);
                initZhanDianZheXian();
            }
        });
    }

    /**
     * Asks for an rtmp preview URL; a non-empty URL is set as a LiveShift source and prepared,
     * while an empty one leaves mUri empty so the play buttons refuse to start.
     */
    private void initSP() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("protocol", "rtmp");//协议类型

        OkGoUtil.postRequest("https://api.example/api/v1.0/station/camera/preview_url", DetailZhanDianActivity.this, httpParams, ShiPin.class, new Callback<ShiPin>() {
            @Override
            public void onSuccess(ShiPin shiPin) {
                if (null == shiPin) {
                    return;
                }
                if (shiPin.isSuccess()) {
                    mUri = shiPin.getData().getUrl();
                    if (!TextUtils.isEmpty(mUri)) {
                        progressBar.setVisibility(View.VISIBLE);

                        LiveShift liveShift = new LiveShift();
                        liveShift.setUrl(mUri);

                        aliyunVodPlayer.setDataSource(liveShift);
                        aliyunVodPlayer.prepare();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 初始化站点数据
     */
    private void initZDSJ() {
        // The only place here that shows the shared loading dialog; every request's onFinish just
        // dismisses it.
        loadingDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("sids", id);
        // The reply is taken as raw text and parsed here as a list; only its first element is
        // shown, and a blank or empty reply leaves the views unchanged.
        OkGoUtil.postRequest("https://api.example/api/v2/stations/adjust_datas/latest", DetailZhanDianActivity.this, httpParams, String.class, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (StringUtil.isBlank(s)) {
                    return;
                }
                Gson gson = new Gson();
                List<ZhanDianS> list = gson.fromJson(s, new TypeToken<List<ZhanDianS>>() {
                }.getType());
                if (list == null || list.isEmpty()) {
                    return;
                }
                ZhanDianS zdS = list.get(0);
                ZhanDianS.DataBean data = zdS.getData();
                String recordTime = zdS.getRecordTime();
                tvTime.setText("更新于" + recordTime);

                // Concatenation with "" turns each numeric value into display text.
                tvPm10.setText("" + data.getPM10().getValue());
                tvPm2.setText("" + data.getPM2_5().getValue());
                tvTsp.setText("" + data.getTSP().getValue());
                tvZaosheng.setText("" + data.getDB().getValue());
                tvShidu.setText("" + zdS.getRH());
                tvWendu.setText("" + zdS.getTEMP());
                String wd = zdS.getWD();
                // wd is compared with the constants DONG through XIBEI, which are not declared in
                // this class; a value that matches none is shown as received.
                if (DONG.equals(wd)) {
                    wd = "东风";
                } else if (NAN.equals(wd)) {
                    wd = "南风";
                } else if (XI.equals(wd)) {
                    wd = "西风";
                } else if (BEI.equals(wd)) {
                    wd = "北风";
                } else if (DONGNAN.equals(wd)) {
                    wd = "东南风";
                } else if (XINAN.equals(wd)) {
                    wd = "西南风";
                } else if (DONGBEI.equals(wd)) {
                    wd = "东北风";
                } else if (XIBEI.equals(wd)) {
                    wd = "西北风";
                }
                tvFengxian.setText(wd);
                // A wind speed equal to the string "0" is shown as "-"; anything else is shown as
                // its string value.
                tvFengsu.setText("0".equals(zdS.getWS())?"-":String.valueOf(zdS.getWS()) );
                tvQiya.setText("" + zdS.getP());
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
     * 点击修改，保存修改后的数据
     */
    private void saveXZ() {
        // Reads the four fields, and the first blank one stops the save with a toast and no
        // request; only blankness is checked before sending.
        Map<String, String> map = new HashMap<>();
        final String pm10 = edPm10.getText().toString();
        final String pm2 = edPm2.getText().toString();
        final String tsp = edTsp.getText().toString();
        final  String db = edZs.getText().toString();
        if (StringUtil.isBlank(pm10)) {
            ToastUtil.show("请输入pm10数值");
            return;
        }
        if (StringUtil.isBlank(pm2)) {
            ToastUtil.show("请输入pm2.5数值");
            return;
        }
        if (StringUtil.isBlank(tsp)) {
            ToastUtil.show("请输入TSP数值");
            return;
        }
        if (StringUtil.isBlank(db)) {
            ToastUtil.show("请输入噪声数值");
            return;
        }
        // Keys match the channel names that initBJXZ reads back, so a save and the next load use
        // the same spelling.
        map.put("PM10", pm10);
        map.put("PM2_5", pm2);
        map.put("TSP", tsp);
        map.put("dB", db);

        Gson gson = new Gson();
        // Example: fields 150, 75, 300 and 70 give
        // {"PM10":"150","PM2_5":"75","TSP":"300","dB":"70"}, values as strings, with key order set
        // by HashMap; this text is sent as alarm_limit.
        String json = gson.toJson(map);
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("alarm_limit", json);

        Callback<KaiGuan> kaiGuanCallback =new Callback<KaiGuan>() {
            @Override
            public void onSuccess(KaiGuan kaiGuan) {
                if (null == kaiGuan) {
                    ToastUtil.show("修改失败");
                    return;
                }
                // The cached limits change only on a confirmed save, and the chart is redrawn so
                // that its reference value follows the new limit.
                if (kaiGuan.isSuccess()) {
                    pm10Limit = pm10;
                    pm2Limit = pm2;
                    tspLimit = tsp;
                    dbLimit = db;
                    ToastUtil.show("修改成功");
                    initZhanDianZheXian();
                } else {
                    ToastUtil.show("修改失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show("修改失败");
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

        };
        OkGoUtil.postRequest("https://api.example/api/v1.0/station/alarms/alarm_limit", DetailZhanDianActivity.this, httpParams, KaiGuan.class, kaiGuanCallback);

    }

    /**
     * 打开（open == 1）关闭（open == 0）抑尘
     *
     * @param open
     */
    private void yichen(int open) {
        // Posts open 1 or 0 for dust suppression; the reply is read but not acted on.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("open", open);
        OkGoUtil.postRequest("https://api.example/api/v1.0/station/alarms/dust_supperessant", DetailZhanDianActivity.this, httpParams, KaiGuan.class, new Callback<KaiGuan>() {
            @Override
            public void onSuccess(KaiGuan kaiGuan) {
                if (null == kaiGuan) {
                    return;
                }
                kaiGuan.isSuccess();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 打开（open == 1）关闭（open == 0）自动控制
     *
     * @param open
     */
    private void zidong(int open) {
        // Same as yichen for automatic control; errors here are ignored without any log.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("open", open);
        OkGoUtil.postRequest("https://api.example/api/v1.0/station/alarms/auto_control", DetailZhanDianActivity.this, httpParams, KaiGuan.class, new Callback<KaiGuan>() {
            @Override
            public void onSuccess(KaiGuan kaiGuan) {
                if (null == kaiGuan) {
                    return;
                }
                kaiGuan.isSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 站点折线图
     */
    private void initZhanDianZheXian() {
        // Builds the history request from mMap, typeValue and id; a missing map key is sent as the
        // text "null" because of the + "" concatenation.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sid", id);
        httpParams.put("start_datetime", mMap.get("startDate") + "");
        httpParams.put("end_datetime", mMap.get("endDate") + "");
        httpParams.put("channel_time_type", typeValue);

        Callback<ZDZX> zdzxCallback = new Callback<ZDZX>() {
            @Override
            public void onSuccess(ZDZX zdzx) {
                if (null == zdzx) {
                    return;
                }
                List<ZDZX.DatasBean> datas = zdzx.getDatas();
                if (null == datas) {
                    return;
                }
                // Each row is a pair of label and value for the chosen channel, for example ["
                // HH:mm" + 'n' + "MM-dd", value]; a wr that matches no branch gives a row with
                // only the label.
                List<List<Object>>list = new ArrayList<>();
                // Reference value for the chart: it stays "0" for humidity, temperature, wind
                // speed and pressure, and becomes the cached limit, possibly null, for the four
                // limited channels.
                String jz = "0";
                for (int i = 0; i < datas.size(); i++) {
                    ZDZX.DatasBean datasBean = datas.get(i);
                    List<Object> objects = new ArrayList<>();
                    String label = "";
                    String recordTime = datasBean.getRecordTime();
                    switch (typeValue) {
                        case 3:
                            int index = recordTime.indexOf(" ");
                            String time = recordTime.substring(index, index + 6);
                            // For a recordTime like "yyyy-MM-dd HH:mm:ss", index points at the
                            // space, so time is " HH:mm" (with the leading space) and the
                            // label becomes " HH:mm" + 'n' + "MM-dd".
                            label = time + 'n' + recordTime.substring(5, recordTime.indexOf(" "));
                            break;
                        case 2:
                            // For "yyyy-MM-dd HH:mm:ss" the date part is "MM-dd" and hour is " HH"
                            // with its leading space, so the label is " HH时" + 'n' + "MM-dd".
                            String date = recordTime.substring(5, recordTime.indexOf(" "));
                            int index2 = recordTime.indexOf(" ");
                            String hour = recordTime.substring(index2, index2 + 3);
                            label = hour + '时' + 'n' + date;
                            break;
                        case 1:
                            // With a single space in recordTime this takes characters 5 up to the
                            // space, which is "MM-dd" for the pattern above.
                            label = recordTime.substring(5, recordTime.lastIndexOf(" "));
                            break;
                        default:
                            // Any other type value shows the full recordTime unchanged.
                            label = recordTime;
                            break;
                    }
                    objects.add(label);
                    if ("PM10".equals(wr)) {
                        objects.add(datasBean.getPM10());
                        jz = pm10Limit;
                    } else if ("PM2.5".equals(wr)) {
                        objects.add(datasBean.getPM2_5());
                        jz = pm2Limit;
                    } else if ("TSP".equals(wr)) {
                        objects.add(datasBean.getTSP());
                        jz = tspLimit;
                    } else if ("噪声".equals(wr)) {
                        objects.add(datasBean.getDB());
                        jz = dbLimit;
                    } else if ("湿度".equals(wr)) {
                        objects.add(datasBean.getRH());
                    } else if ("温度".equals(wr)) {
                        objects.add(datasBean.getTEMP());
                    } else if ("风速".equals(wr)) {
                        objects.add(datasBean.getWS());
                    } else if ("气压".equals(wr)) {
                        objects.add(datasBean.getP());
                    }
                    list.add(objects);
                }
                Gson gson = new Gson();
                String s = gson.toJson(list);
                // The whole series is sent to the chart page as one JSON array of rows, together
                // with the reference value.
                echartView.refreshEcharts(s,jz);
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        OkGoUtil.postRequest("https://api.example/api/v2/stations/adjust_datas/history", DetailZhanDianActivity.this, httpParams, ZDZX.class,zdzxCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // @BindView fields and the @OnClick and @OnTouch handlers are wired only by this bind
        // call, after the base class's onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setOnCreate() {
        // Layout resource handed to the base class.
        return R.layout.activity_detail_zhandian;
    }


    @SuppressLint("ClickableViewAccessibility")
    @OnTouch({R.id.img_top, R.id.img_right, R.id.img_bottom, R.id.img_left, R.id.img_jia, R.id.img_jian})
    public boolean onControlTouch(View v, MotionEvent event) {
        // Press sends a continuous start (action 0) and release sends the matching stop; other
        // actions such as moves do nothing but still return true, which keeps the view receiving
        // the gesture until its release.
        switch (v.getId()) {
            case R.id.img_top:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StopControlSP("UP");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StartControlSPNew(0, "UP");
                }
                break;
            case R.id.img_right:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StopControlSP("RIGHT");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StartControlSPNew(0, "RIGHT");
                }
                break;
            case R.id.img_bottom:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StopControlSP("DOWN");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StartControlSPNew(0, "DOWN");
                }
                break;
            case R.id.img_left:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StopControlSP("LEFT");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StartControlSPNew(0, "LEFT");
                }
                break;
            case R.id.img_jia:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StopControlSP("ZOOM_IN");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StartControlSPNew(0, "ZOOM_IN");
                }
                break;
            case R.id.img_jian:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StopControlSP("ZOOM_OUT");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StartControlSPNew(0, "ZOOM_OUT");
                }
                break;
            default:
                // Views not listed here leave the event unhandled.
                return false;
        }
        return true;
    }

    @OnClick({R.id.img_play, R.id.texture_view, R.id.img_start, R.id.img_stop, R.id.img_quanping, R.id.img_xiaoping, R.id.tv_update,R.id.img_close_yl,R.id.img_open_yl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close_yl:
                // Both sound icons run the same toggle; only one of them is visible at a time.
                executeSoundEvent();
                break;
            case R.id.img_open_yl:
                executeSoundEvent();
                break;
            case R.id.tv_update:
                // The button text itself holds the edit state: "修改" enters edit mode, any other
                // text saves.
                String s = tvUpdate.getText().toString();
                if ("修改".equals(s)) {
                    tvUpdate.setText("保存");
                    imgUpdate.setVisibility(View.GONE);
                    setEditTextState(true);

                    //设置光标
                    edPm10.requestFocus();
                    // The cursor is placed at the end of the PM10 text.
                    edPm10.setSelection(edPm10.getText().length());
                } else {
                    // Edit mode is left before validation, so the fields are locked again even
                    // when saveXZ rejects a blank value.
                    setEditTextState(false);
                    tvUpdate.setText("修改");
                    imgUpdate.setVisibility(View.VISIBLE);
                    saveXZ();
                }
                break;
            case R.id.texture_view:
                if (showPop) {
                    showPop = false;
                    llPop.setVisibility(View.VISIBLE);
                } else {
                    showPop = true;
                    llPop.setVisibility(View.GONE);
                }
                break;
            case R.id.img_start:
                // Ignored while playing; with a URL, a paused player (STOPPING) resumes and the
                // chronometer continues, while any other state starts through startRealPlay and
                // waits for state 3 to reach SUCCESS.
                if (mPlayerStatus != PlayerStatus.SUCCESS) {
                    if (getPreviewUri()) {
                        if (mPlayerStatus == PlayerStatus.STOPPING) {
                            aliyunVodPlayer.start();
                            mPlayerStatus = PlayerStatus.SUCCESS;

                            onRecordStart();
                        } else {
                            // The surface argument is not used by startRealPlay; the player's
                            // surface was already set in onSurfaceTextureAvailable.
                            startRealPlay(textureView.getSurfaceTexture());
                        }

                        imgStart.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.GONE);
                        playHintText.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_play:
                // Same choice as img_start, but the stop button is shown at once instead of when
                // state 3 arrives.
                if (mPlayerStatus != PlayerStatus.SUCCESS && getPreviewUri()) {
                    if (mPlayerStatus == PlayerStatus.STOPPING) {
                        aliyunVodPlayer.start();
                        mPlayerStatus = PlayerStatus.SUCCESS;
                        onRecordStart();
                    } else {
                        startRealPlay(textureView.getSurfaceTexture());
                    }

                    imgStart.setVisibility(View.GONE);
                    imgPlay.setVisibility(View.GONE);
                    playHintText.setVisibility(View.GONE);
                    imgStop.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.img_stop:
                // Pausing is allowed only from SUCCESS; STOPPING is the state that makes the next
                // play tap resume instead of restart.
                if (mPlayerStatus == PlayerStatus.SUCCESS) {
                    mPlayerStatus = PlayerStatus.STOPPING;
                    aliyunVodPlayer.pause();
                    onRecordPause();
                    imgStart.setVisibility(View.VISIBLE);
                    imgPlay.setVisibility(View.VISIBLE);
                    imgStop.setVisibility(View.GONE);
                }
                break;
            case R.id.img_quanping:
                big();
                break;
            case R.id.img_xiaoping:
                //小于屏
                small();
                break;
        }
    }


    public int getStatusBarHeight() {
        // Looks up the platform's status bar height by resource name and returns 0 if it is not
        // found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void onRecordStart() {
        // Example: paused after 30000 ms, so recordingTime is 30000; setting the base to now minus
        // 30000 makes the display read 00:30 and count on from there.
        tvPlayTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
        tvPlayTime.start();

    }


    public void onRecordPause() {
        tvPlayTime.stop();
        // Elapsed time since the base, kept for the next onRecordStart.
        recordingTime = SystemClock.elapsedRealtime() - tvPlayTime.getBase();
    }


    public void onRecordStop() {
        // Clears the saved time and sets the base to now, so the display reads zero again.
        recordingTime = 0;
        tvPlayTime.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * 检查预览uri
     *
     * @return
     */
    private boolean getPreviewUri() {
        // Only checks that mUri is non-empty, and shows the start button again so the user can
        // retry after a new URL arrives.
        if (TextUtils.isEmpty(mUri)) {
            ToastUtil.show("播放失败");
            imgStart.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * 开始视频播放
     */
    private void startRealPlay(SurfaceTexture surface) {
        // The player must already have a prepared source from initSP; LOADING holds until the
        // state listener reports 3 or 7.
        mPlayerStatus = PlayerStatus.LOADING;
        progressBar.setVisibility(View.VISIBLE);
        aliyunVodPlayer.start();
    }

    // TextureView回调
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the new texture in a Surface for the player and redraws so the current frame shows
        // at once.
        aliyunVodPlayer.setSurface(new Surface(surface));
        aliyunVodPlayer.redraw();
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        aliyunVodPlayer.redraw();
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaches the player first; returning true tells TextureView it may release the
        // SurfaceTexture itself.
        aliyunVodPlayer.setSurface(null);
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    public void setEditTextState(boolean state) {
        // All four threshold fields are always locked or unlocked together.
        ViewUtil.setEditTextEnable(edPm10, state);
        ViewUtil.setEditTextEnable(edPm2, state);
        ViewUtil.setEditTextEnable(edTsp, state);
        ViewUtil.setEditTextEnable(edZs, state);
    }

    /**
     * 声音处理事件
     */
    private void executeSoundEvent() {
        // Only warns when nothing is playing; the mute toggle below still runs.
        if (mPlayerStatus != PlayerStatus.SUCCESS) {
            ToastUtils.showShort("没有视频在播放");
        }

        if (!mSoundOpen) {
            aliyunVodPlayer.setMute(false);

            ToastUtils.showShort("声音开");
            mSoundOpen = true;
            imgCloseYl.setVisibility(View.GONE);
            imgOpenYl.setVisibility(View.VISIBLE);

        } else {
            aliyunVodPlayer.setMute(true);

            ToastUtils.showShort("声音关");
            mSoundOpen = false;
            imgCloseYl.setVisibility(View.VISIBLE);
            imgOpenYl.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While full screen (exit-full-screen icon visible), any key returns to portrait and is
        // consumed; otherwise the default handling, such as finishing on back, applies.
        boolean showing =(imgXiaoping != null)&(imgXiaoping.getVisibility() == View.VISIBLE);
        if (showing) {
            small();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void big() {
        //横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // widthPixels is read at once; while still in portrait this short side equals the
        // landscape height, e.g. 1080 minus a 63 px status bar gives a 1017 px video area.
        int height = outMetrics.widthPixels;

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height - getStatusBarHeight();
        frameLayout.setLayoutParams(layoutParams);

        imgQuanping.setVisibility(View.GONE);
        imgXiaoping.setVisibility(View.VISIBLE);
        // Header and the three content sections are hidden so the video fills the screen; small
        // shows them again.
        mHeadView.setVisibility(View.GONE);
        llUp.setVisibility(View.GONE);
        llMiddle.setVisibility(View.GONE);
        llDown.setVisibility(View.GONE);
    }

    private void small() {
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mHeadView.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Portrait height is fixed at 700 pixels, since LayoutParams sizes are in pixels.
        layoutParams.height = 700;
        frameLayout.setLayoutParams(layoutParams);

        imgXiaoping.setVisibility(View.GONE);
        imgQuanping.setVisibility(View.VISIBLE);

        mHeadView.setVisibility(View.VISIBLE);
        llUp.setVisibility(View.VISIBLE);
        llMiddle.setVisibility(View.VISIBLE);
        llDown.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chronometer is reset only if its view was bound.
        if (null != tvPlayTime) {
            onRecordStop();
        }
        // The player is stopped and released in any state.
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }

}
