/*
 * Binds PaiMingActivity's view fields to views found by id under a root view. It routes clicks on
 * the cancel and confirm buttons, the back row and the filter text to the activity's
 * onViewClicked, which branches on the view id. The constructor must run after the layout is set,
 * since every lookup is required, and unbind then releases everything exactly once. The four
 * clickable views are kept in fields only so their listeners can be removed later.
 */
package com.welvalix.DustMonitoring.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.view.FlowRadioGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiMingActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets it and unbind nulls it, so null means the bindings are already released.
   */
  private PaiMingActivity target;

  private View view2131296306;

  private View view2131296307;

  private View view2131296412;

  private View view2131296594;

  /**
   * Searches the window's decor view, so calling this before the activity's content view is set
   * makes the required lookups throw.
   */
  public PaiMingActivity_ViewBinding(PaiMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiMingActivity_ViewBinding(final PaiMingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an IllegalStateException that names the quoted
    // field, so a layout change surfaces here.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_canel, "field 'btnCanel' and method 'onViewClicked'");
    target.btnCanel = Utils.castView(view, R.id.btn_canel, "field 'btnCanel'", Button.class);
    view2131296306 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, then hands
    // the view to onViewClicked. The three listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and groups get no listeners here; the activity attaches the time group's
    // listener itself in initGP.
    target.rbShishi = Utils.findRequiredViewAsType(source, R.id.rb_shishi, "field 'rbShishi'", RadioButton.class);
    target.rbZuori = Utils.findRequiredViewAsType(source, R.id.rb_zuori, "field 'rbZuori'", RadioButton.class);
    target.rbYizhou = Utils.findRequiredViewAsType(source, R.id.rb_yizhou, "field 'rbYizhou'", RadioButton.class);
    target.rb30tian = Utils.findRequiredViewAsType(source, R.id.rb_30tian, "field 'rb30tian'", RadioButton.class);
    target.rgPm = Utils.findRequiredViewAsType(source, R.id.rg_pm, "field 'rgPm'", RadioGroup.class);
    target.rbPm10 = Utils.findRequiredViewAsType(source, R.id.rb_pm10, "field 'rbPm10'", RadioButton.class);
    // The activity casts each child of fgCanshu to RadioButton, so its children in the layout must
    // be radio buttons.
    target.fgCanshu = Utils.findRequiredViewAsType(source, R.id.fg_canshu, "field 'fgCanshu'", FlowRadioGroup.class);
    target.tvHuanJing = Utils.findRequiredViewAsType(source, R.id.tv_huanjing, "field 'tvHuanJing'", TextView.class);
  }

  @Override
  public void unbind() {
    PaiMingActivity target = this.target;
    // A second call to unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawer = null;
    target.btnCanel = null;
    target.btnConfirm = null;
    target.listview = null;
    target.smartRefresh = null;
    target.llBack = null;
    target.tvTitleName = null;
    target.tvSx = null;
    target.rbShishi = null;
    target.rbZuori = null;
    target.rbYizhou = null;
    target.rb30tian = null;
    target.rgPm = null;
    target.rbPm10 = null;
    target.fgCanshu = null;
    target.tvHuanJing = null;

    // Detaching each listener drops the anonymous listeners that captured the final target, so the
    // views no longer keep the activity reachable.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
