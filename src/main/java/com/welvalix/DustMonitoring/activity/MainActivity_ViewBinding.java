/*
 * Binds MainActivity's view fields to views found by id under a root view, and wires ten of those
 * views to the activity's single onViewClicked handler. The constructor must run once the layout
 * is in place, because every lookup is required and throws otherwise. unbind undoes all of it. The
 * target and the ten clickable views stay in fields for the whole binding lifetime, which is what
 * lets unbind detach the listeners later. The order of calls is construct once, then unbind once.
 */
package com.welvalix.DustMonitoring.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.view.FlowRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it, so null means the bindings
   * have already been released.
   */
  private MainActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its click
   * listener. Each is written once in the constructor and nulled in unbind.
   */
  private View view2131296381;

  private View view2131296594;

  private View view2131296571;

  private View view2131296579;

  private View view2131296578;

  private View view2131296587;

  private View view2131296306;

  private View view2131296307;

  private View view2131296569;

  private View view2131296574;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an IllegalStateException naming the quoted field when
    // the id is not under source or the view has another type. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    // Clickable views are looked up and cast in two steps because the same view is also stored in
    // a field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_head_menu, "field 'imgHeadMenu' and method 'onViewClicked'");
    target.imgHeadMenu = Utils.castView(view, R.id.img_head_menu, "field 'imgHeadMenu'", ImageView.class);
    view2131296381 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // first one, then forwards the view to onViewClicked, which tells views apart by id. Every
    // listener below forwards the same way.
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
    // These views are bound without listeners; the activity reads or changes them directly.
    target.fgCengji = Utils.findRequiredViewAsType(source, R.id.fg_cengji, "field 'fgCengji'", FlowRadioGroup.class);
    target.fgCanshu = Utils.findRequiredViewAsType(source, R.id.fg_canshu, "field 'fgCanshu'", FlowRadioGroup.class);
    target.rbGongdi = Utils.findRequiredViewAsType(source, R.id.rb_gongdi, "field 'rbGongdi'", RadioButton.class);
    target.rbPm10 = Utils.findRequiredViewAsType(source, R.id.rb_pm10, "field 'rbPm10'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_gd_zd, "field 'tvGdZd' and method 'onViewClicked'");
    target.tvGdZd = Utils.castView(view, R.id.tv_gd_zd, "field 'tvGdZd'", TextView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gd_hj, "field 'tvGdHj' and method 'onViewClicked'");
    target.tvGdHj = Utils.castView(view, R.id.tv_gd_hj, "field 'tvGdHj'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDing = Utils.findRequiredViewAsType(source, R.id.ll_ding, "field 'llDing'", LinearLayout.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_canel, "field 'btnCanel' and method 'onViewClicked'");
    target.btnCanel = Utils.castView(view, R.id.btn_canel, "field 'btnCanel'", Button.class);
    view2131296306 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_baojing, "field 'tvBaojing' and method 'onViewClicked'");
    target.tvBaojing = Utils.castView(view, R.id.tv_baojing, "field 'tvBaojing'", TextView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paiming, "field 'tvPaiming' and method 'onViewClicked'");
    target.tvPaiming = Utils.castView(view, R.id.tv_paiming, "field 'tvPaiming'", TextView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc' and method 'onViewClicked'");
    target.tvEsc = Utils.castView(view, R.id.tv_esc, "field 'tvEsc'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call to unbind throws, because target is already null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    // Nulling every bound field stops the activity from holding view references after unbinding.
    // Code that touches these fields afterwards gets a NullPointerException.
    target.mapView = null;
    target.mDrawer = null;
    target.imgHeadMenu = null;
    target.tvTitleName = null;
    target.tvSx = null;
    target.fgCengji = null;
    target.fgCanshu = null;
    target.rbGongdi = null;
    target.rbPm10 = null;
    target.tvGdZd = null;
    target.tvGdHj = null;
    target.llDing = null;
    target.tvLoginName = null;
    target.btnCanel = null;
    target.btnConfirm = null;
    target.tvBaojing = null;
    target.tvPaiming = null;
    target.tvAbout = null;
    target.tvEsc = null;

    // Removing each listener releases the anonymous listener that captured the final target, so
    // the views no longer reach the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
