/*
 * Shows the app's About screen. The header title is set to the about string, and a text view shows
 * the installed package's version name with a "v" in front. The version text view is filled by the
 * matching binding class when ButterKnife.bind runs in onCreate.
 */
package com.welvalix.DustMonitoring.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.view.AppBarHeadView;

public class AboutActivity extends BaseActivity {

    TextView tvVersionname;

    @Override
    protected AppBarHeadView initHeadView() {
        mHeadView = findViewById(R.id.app_head);
        mHeadView.setTitle(getString(R.string.about));
        return mHeadView;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // Looks up this app's own package with flags 0; reading versionName needs no extra flags.
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        tvVersionname.setText("v"+versionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setOnCreate() {
        return R.layout.activity_about;
    }
}
