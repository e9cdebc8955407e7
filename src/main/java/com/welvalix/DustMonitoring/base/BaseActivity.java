/*
 * Serves as the base for the app's activities. onCreate locks the screen to portrait, inflates the
 * subclass layout and then runs the subclass hooks in a fixed order: setOnCreate for the layout
 * id, initHeadView from inside setContentView, initUI, and initData last. Views bound by
 * ButterKnife and the head toolbar are therefore ready before initUI runs. The window draws under
 * the status bar with dark status text, and the layout root gets system-window padding unless
 * isPadding has been cleared.
 */
package com.welvalix.DustMonitoring.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.util.SharedUtils;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.welvalix.DustMonitoring.view.LoadingDialog;

import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity{
    /**
     * Created in onCreate before initUI, so subclasses can show it from initUI or initData.
     */
    public LoadingDialog loadingDialog;
    public AppBarHeadView mHeadView;
    protected SharedUtils sharedUtils;
    /**
     * Read in onCreate only after initUI returns, so a subclass can set it to false in a field
     * initializer or in initUI to let its layout extend under the status bar.
     */
    public boolean isPadding = true ;
    /**
     * Eight public, non-final String fields follow, each holding a short lowercase code;
     * subclasses or any holder of the activity can reassign them.
     */
    public   String DONG ="e";
    public   String NAN ="s";
    public String XI ="w";
    public String BEI ="n";
    public   String DONGNAN ="se";
    public   String XINAN ="sw";
    public String DONGBEI ="ne";
    public String XIBEI ="nw";
    protected abstract int setOnCreate();
    protected abstract void initData();
    protected abstract AppBarHeadView initHeadView();
    protected abstract void initUI(Bundle bundle);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置布局内容
        setContentView(setOnCreate());
        //初始化工具类
        sharedUtils = SharedUtils.singleton();
        //统一顶部状态栏字体颜色
        setStatusBarTextColor(true);
        // The first child of the content frame is the root inflated from the setOnCreate layout;
        // that root must be a ViewGroup or this cast throws ClassCastException.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        initLoadingView(rootView);

                initUI(savedInstanceState);
        // LAYOUT_FULLSCREEN, set above, lets content draw under the status bar; fitsSystemWindows
        // pads the root back out of it, and clipToPadding false still lets children draw into that
        // padding.
        if(isPadding){
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(false);
        }

        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, since the views exist only once the layout is
        // inflated; initHead runs after binding, so initHeadView may return a bound field.
        ButterKnife.bind(this);
        initHead();
    }

    private void initLoadingView( ViewGroup rootView){
        // The dialog is created only when none exists, so one assigned earlier by a subclass is
        // kept.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
    }
    /**
     * Called from setContentView, so any later setContentView call rebuilds the head and the
     * action bar.
     */
    public void initHead() {
        mHeadView = initHeadView();
        if (mHeadView != null) {
            mHeadView.setTitleSize(17);
            setSupportActionBar(mHeadView.getToolbar());
            setHeadBackShow(mHeadView.isHeadBackShow());
        }
    }

    /**
     * Needs the support action bar that initHead installs from the head toolbar.
     */
    public void setHeadBackShow(boolean isShow) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(isShow);
        getSupportActionBar().setHomeButtonEnabled(isShow);
        if(mHeadView!= null && isShow){
            // Replaces the default up arrow with the app's own back drawable.
            mHeadView.getToolbar().setNavigationIcon(R.drawable.call_back);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back button arrives as android.R.id.home and is routed to the normal back
        // action; the method still returns the superclass result rather than true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 修改顶部状态栏
     *
     * @param translucentStatus true 设置状态栏透明，布局延伸到状态栏下方（仅 Android 5.0 及以上）
     */
    public void setTranslucentStatus(boolean translucentStatus) {
        if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param statusTextDark true 设置状态栏字体颜色深色  <br>
     *                       false 设置状态栏字体颜色浅色
     */
    public void setStatusBarTextColor(boolean statusTextDark) {
        if (statusTextDark) {
            // Each call replaces all system UI flags instead of adding to them, so it overwrites
            // whatever setTranslucentStatus set; LIGHT_STATUS_BAR only takes effect from API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //子类按需重写的公共回调
    protected void onPublicResult(Intent data) {

    }
    /**
     * 子类按需重写，接收图片路径
     */
    protected void onPicResult(String path, List<String> images) {

    }
}
