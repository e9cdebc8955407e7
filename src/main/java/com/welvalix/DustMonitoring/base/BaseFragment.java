/*
 * Serves as the base for fragments. onCreateView inflates the subclass layout and binds
 * ButterKnife to it. onActivityCreated then records the host activity, creates the loading dialog
 * and calls initUI, so initUI can use bound views, mContext and loadingDialog.
 */
package com.welvalix.DustMonitoring.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.util.SharedUtils;
import com.welvalix.DustMonitoring.view.LoadingDialog;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected View mView;
    protected LoadingDialog loadingDialog;
    protected Activity mContext;
    protected SharedUtils sharedUtils;
    public abstract int setOnCreateView();
    protected abstract void initUI();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(setOnCreateView(), container, false);
        ButterKnife.bind(this, mView);
        sharedUtils = SharedUtils.singleton();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // loadView must follow the mContext assignment, since the dialog is built with that
        // activity.
        loadView();
        initUI();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    protected void loadView() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
    }
}
