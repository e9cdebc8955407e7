/*
 * Butter Knife binder for LoginActivity: the constructor looks up the four views under a root
 * view, assigns them to the activity's fields and routes clicks on the eye icon and submit button
 * to onViewClicked. unbind clears those fields and listeners, and may be called only once.
 */
package com.welvalix.DustMonitoring.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imgKanClickView;

  private View btnSumbitClickView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type; the quoted text names
    // the field in that error.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_kan, "field 'imgKan' and method 'onViewClicked'");
    target.imgKan = Utils.castView(view, R.id.img_kan, "field 'imgKan'", ImageView.class);
    // Kept only so unbind can remove the listener later.
    imgKanClickView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, which
    // limits repeated login submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'btnSumbit' and method 'onViewClicked'");
    target.btnSumbit = Utils.castView(view, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    btnSumbitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAccount = null;
    target.edPwd = null;
    target.imgKan = null;
    target.btnSumbit = null;

    imgKanClickView.setOnClickListener(null);
    imgKanClickView = null;
    btnSumbitClickView.setOnClickListener(null);
    btnSumbitClickView = null;
  }
}
