/*
 * Login screen: it reads an account and password, rejects blank input with a toast, and posts both
 * to the login endpoint while a loading dialog shows. If the reply carries a user with a project,
 * it saves the session id, user id, display name, account and project coordinates to sharedUtils,
 * then starts MainActivity and finishes this screen. The eye icon switches the password field
 * between masked and plain text. The back key ends the whole process instead of returning to a
 * previous screen.
 */
package com.welvalix.DustMonitoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseActivity;
import com.welvalix.DustMonitoring.bean.User;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.welvalix.DustMonitoring.util.ToastUtil;
import com.welvalix.DustMonitoring.view.AppBarHeadView;
import com.lzy.okgo.model.HttpParams;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.img_kan)
    ImageView imgKan;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;

    /**
     * True while the password is masked; each tap on the eye icon flips it along with the field's
     * transformation method.
     */
    private boolean isHideFirst = true;


    /**
     * Layout resource the base class uses for this screen.
     */
    @Override
    protected int setOnCreate() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {

        isPadding = false;
        setTranslucentStatus(true);
        setStatusBarTextColor(false);
    }

    @Override
    protected void initData() {


    }

    /**
     * Returns null, so this screen supplies no AppBarHeadView.
     */
    @Override
    protected AppBarHeadView initHeadView() {
        return null;
    }

    /**
     * Both the submit button and the eye icon arrive here, and the view id selects either login or
     * the visibility toggle.
     */
    @OnClick({R.id.btn_sumbit, R.id.img_kan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sumbit:
                login();
                break;
            case R.id.img_kan:
                if (isHideFirst) {
                    edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHideFirst = false;
                } else {
                    edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHideFirst = true;
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character; with "abc" typed, the index is 3.
                int index = edPwd.getText().toString().length();
                edPwd.setSelection(index);
                break;
        }
    }

    private void login() {
        // Declared final because the anonymous callback below saves it as the username.
        final String account = edAccount.getText().toString();
        String pwd = edPwd.getText().toString();
        // The checks run in order and stop at the first blank field, so an empty account is
        // reported even when the password is empty too, and neither a request nor the dialog is
        // started.
        if (StringUtil.isBlank(account)) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (StringUtil.isBlank(pwd)) {
            ToastUtil.show("请输入密码");
            return;
        }
        // Form fields sent with the post: the typed credentials plus a fixed valid value.
        HttpParams params = new HttpParams();
        params.put("username", account);
        params.put("password", pwd);
        params.put("valid", "YOUR_VALID_KEY");

        loadingDialog.setMsg("正在登陆");
        loadingDialog.show();

        // The reply is parsed into a User; only onSuccess acts on it.
        OkGoUtil.postRequest("https://dust-api.example/api/v2/project/user/login", this, params, User.class, new Callback<User>() {
            @Override
            public void onSuccess(User user) {
                // A null user, a missing user bean or a user without a project (the map needs its
                // position) count as a failed login and leave the screen open.
                if (user != null) {
                    User.UserBean userBean = user.getUser();
                    if (userBean == null || userBean.getProject() == null) {
                        ToastUtil.show("登陆失败");
                        return;
                    }
                    // These keys are what later screens read the session and project position
                    // from.
                    sharedUtils.put("ssid", userBean.getSsid());
                    sharedUtils.put("uid", userBean.getUid());
                    sharedUtils.put("name", userBean.getChname());
                    sharedUtils.put("username", account);
                    sharedUtils.put("lat", userBean.getProject().getLat());
                    sharedUtils.put("lng", userBean.getProject().getLng());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.show("登陆失败");
                }
            }

            // Closing the dialog here keeps it out of onSuccess, whose early returns would
            // otherwise skip the dismissal.
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
            }
        });


    }

    /**
     * Only the press-down of the back key is handled. The screen finishes, then the process is
     * killed and the VM exits, so the app closes entirely. Returning true consumes the event;
     * other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
