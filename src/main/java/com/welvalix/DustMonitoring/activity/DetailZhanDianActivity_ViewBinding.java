/*
 * Connects the activity's layout views to its fields and sends clicks and touches on some of them
 * back to the activity. The two-argument constructor finds every required id under a root view.
 * For views that also take input, it stores the view in a private field and attaches listeners
 * that forward to onViewClicked, and for the direction and zoom images also to onControlTouch.
 * unbind() reverses this: it nulls the activity's fields, removes every listener it attached and
 * drops the stored views. It throws if called a second time.
 */
package com.welvalix.DustMonitoring.activity;

import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.view.EchartView;
import com.welvalix.DustMonitoring.view.LineChartInViewPager;
import com.suke.widget.SwitchButton;

public class DetailZhanDianActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives views and input callbacks. The listeners capture it directly, so it
   * stays reachable from the views until unbind removes them.
   */
  private DetailZhanDianActivity target;

  /**
   * These fields keep each view that got a listener, so unbind can detach exactly those listeners
   * even after the activity's own fields are nulled. Each one is set in the constructor, so unbind
   * can call methods on them without a null check.
   */
  private View imgStartView;
  private View textureViewView;
  private View imgJiaView;
  private View imgTopView;
  private View imgBottomView;
  private View imgLeftView;
  private View imgRightView;
  private View imgJianView;
  private View tvUpdateView;
  private View imgPlayView;
  private View imgStopView;
  private View imgOpenYlView;
  private View imgCloseYlView;
  private View imgQuanpingView;
  private View imgXiaopingView;

  /**
   * Searches the activity's whole window through its decor view. The window must already hold the
   * content layout, or the first lookup throws.
   */
  public DetailZhanDianActivity_ViewBinding(DetailZhanDianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain display views use a single typed lookup. Interactive views are first found as View and
   * then cast, because the untyped reference is needed to attach listeners and to keep for unbind.
   * Any missing id or wrong type throws, and the bindings after it are left unset.
   */
  public DetailZhanDianActivity_ViewBinding(final DetailZhanDianActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    target.tvPm2 = Utils.findRequiredViewAsType(source, R.id.tv_pm2, "field 'tvPm2'", TextView.class);
    target.tvTsp = Utils.findRequiredViewAsType(source, R.id.tv_tsp, "field 'tvTsp'", TextView.class);
    target.tvZaosheng = Utils.findRequiredViewAsType(source, R.id.tv_zaosheng, "field 'tvZaosheng'", TextView.class);
    target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.tvFengxian = Utils.findRequiredViewAsType(source, R.id.tv_fengxian, "field 'tvFengxian'", TextView.class);
    target.tvFengsu = Utils.findRequiredViewAsType(source, R.id.tv_fengsu, "field 'tvFengsu'", TextView.class);
    target.tvQiya = Utils.findRequiredViewAsType(source, R.id.tv_qiya, "field 'tvQiya'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onViewClicked'");
    // The cast checks the type after the lookup, so a view with this id but of another class fails
    // here with the field name in the message.
    target.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
    imgStartView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a further click until the
    // main thread has finished handling the current one. This stops a quick double tap from
    // reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video surface is clickable too, and its clicks reach the same onViewClicked handler as
    // the buttons. That handler has to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.texture_view, "field 'textureView' and method 'onViewClicked'");
    target.textureView = Utils.castView(view, R.id.texture_view, "field 'textureView'", TextureView.class);
    textureViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.playHintText = Utils.findRequiredViewAsType(source, R.id.result_hint_text, "field 'playHintText'", TextView.class);
    target.sbYichen = Utils.findRequiredViewAsType(source, R.id.sb_yichen, "field 'sbYichen'", SwitchButton.class);
    target.sbZidong = Utils.findRequiredViewAsType(source, R.id.sb_zidong, "field 'sbZidong'", SwitchButton.class);
    target.sbShipin = Utils.findRequiredViewAsType(source, R.id.sb_shipin, "field 'sbShipin'", SwitchButton.class);
    target.llShipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'llShipin'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
    // The direction and zoom images get both a click and a touch listener, so one gesture can
    // reach onControlTouch and then onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_jia, "field 'imgJia', method 'onViewClicked', and method 'onControlTouch'");
    target.imgJia = Utils.castView(view, R.id.img_jia, "field 'imgJia'", ImageView.class);
    imgJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's return value is passed on to Android. If onControlTouch returns true for an
    // event, the view's own touch handling is skipped, so no click is performed. If it returns
    // false, a tap still ends in onViewClicked.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onControlTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop', method 'onViewClicked', and method 'onControlTouch'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onControlTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bottom, "field 'imgBottom', method 'onViewClicked', and method 'onControlTouch'");
    target.imgBottom = Utils.castView(view, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    imgBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onControlTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft', method 'onViewClicked', and method 'onControlTouch'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onControlTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight', method 'onViewClicked', and method 'onControlTouch'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onControlTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'imgJian', method 'onViewClicked', and method 'onControlTouch'");
    target.imgJian = Utils.castView(view, R.id.img_jian, "field 'imgJian'", ImageView.class);
    imgJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onControlTouch(p0, p1);
      }
    });
    // Plain editable fields with no listeners. The activity reads their text itself.
    target.edPm10 = Utils.findRequiredViewAsType(source, R.id.ed_pm10, "field 'edPm10'", EditText.class);
    target.edPm2 = Utils.findRequiredViewAsType(source, R.id.ed_pm2, "field 'edPm2'", EditText.class);
    target.edTsp = Utils.findRequiredViewAsType(source, R.id.ed_tsp, "field 'edTsp'", EditText.class);
    target.edZs = Utils.findRequiredViewAsType(source, R.id.ed_zs, "field 'edZs'", EditText.class);
    // A text view used as a button. Like the images, it is cast after lookup and kept in
    // tvUpdateView so its click listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUpdate = Utils.findRequiredViewAsType(source, R.id.img_update, "field 'imgUpdate'", ImageView.class);
    target.rbFen = Utils.findRequiredViewAsType(source, R.id.rb_fen, "field 'rbFen'", RadioButton.class);
    target.rbHour = Utils.findRequiredViewAsType(source, R.id.rb_hour, "field 'rbHour'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.rbPm10 = Utils.findRequiredViewAsType(source, R.id.rb_pm10, "field 'rbPm10'", RadioButton.class);
    target.rgConditions = Utils.findRequiredViewAsType(source, R.id.rg_conditions, "field 'rgConditions'", RadioGroup.class);
    // lineChart and echartView are both bound. The second one comes from the id webview, so the
    // layout must declare that id with an EchartView.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartInViewPager.class);
    target.echartView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'echartView'", EchartView.class);
    target.svHj = Utils.findRequiredViewAsType(source, R.id.sv_hj, "field 'svHj'", HorizontalScrollView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    imgStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field's type is Chronometer. A TextView placed at tv_play_time in the layout would fail
    // the type check here.
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", Chronometer.class);
    target.llStarStop = Utils.findRequiredViewAsType(source, R.id.ll_star_stop, "field 'llStarStop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_open_yl, "field 'imgOpenYl' and method 'onViewClicked'");
    target.imgOpenYl = Utils.castView(view, R.id.img_open_yl, "field 'imgOpenYl'", ImageView.class);
    imgOpenYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_yl, "field 'imgCloseYl' and method 'onViewClicked'");
    target.imgCloseYl = Utils.castView(view, R.id.img_close_yl, "field 'imgCloseYl'", ImageView.class);
    imgCloseYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_quanping, "field 'imgQuanping' and method 'onViewClicked'");
    target.imgQuanping = Utils.castView(view, R.id.img_quanping, "field 'imgQuanping'", ImageView.class);
    imgQuanpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xiaoping, "field 'imgXiaoping' and method 'onViewClicked'");
    target.imgXiaoping = Utils.castView(view, R.id.img_xiaoping, "field 'imgXiaoping'", ImageView.class);
    imgXiaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last plain bindings: the back area, the popup container, the scroll view and the three
    // linear sections. Their order only matters in that a failure stops the bindings after it.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
  }

  /**
   * Undoes the constructor in two phases: first the activity's fields, then the listeners on the
   * stored views. It must run at most once per binding.
   */
  @Override
  public void unbind() {
    DetailZhanDianActivity target = this.target;
    // Reading and clearing target first means a repeated call throws here, before any stored view,
    // which is already null by then, gets dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null, so views used after unbind lead to a
    // NullPointerException in the activity rather than a detached view.
    target.tvName = null;
    target.tvTime = null;
    target.tvPm10 = null;
    target.tvPm2 = null;
    target.tvTsp = null;
    target.tvZaosheng = null;
    target.tvShidu = null;
    target.tvWendu = null;
    target.tvFengxian = null;
    target.tvFengsu = null;
    target.tvQiya = null;
    target.imgStart = null;
    target.textureView = null;
    target.progressBar = null;
    target.playHintText = null;
    target.sbYichen = null;
    target.sbZidong = null;
    target.sbShipin = null;
    target.llShipin = null;
    target.frameLayout = null;
    target.imgJia = null;
    target.imgTop = null;
    target.imgBottom = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.imgJian = null;
    target.edPm10 = null;
    target.edPm2 = null;
    target.edTsp = null;
    target.edZs = null;
    target.tvUpdate = null;
    target.imgUpdate = null;
    target.rbFen = null;
    target.rbHour = null;
    target.rgTime = null;
    target.rbPm10 = null;
    target.rgConditions = null;
    target.lineChart = null;
    target.echartView = null;
    target.svHj = null;
    target.llPop = null;
    target.imgPlay = null;
    target.imgStop = null;
    target.tvPlayTime = null;
    target.llStarStop = null;
    target.imgOpenYl = null;
    target.imgCloseYl = null;
    target.imgQuanping = null;
    target.imgXiaoping = null;
    target.llBack = null;
    target.llPopup = null;
    target.scrollview = null;
    target.llUp = null;
    target.llMiddle = null;
    target.llDown = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target. The stored view is then dropped so this binding holds no views either.
    imgStartView.setOnClickListener(null);
    imgStartView = null;
    textureViewView.setOnClickListener(null);
    textureViewView = null;
    // The direction and zoom views had two listeners attached, so both the click and the touch
    // listener are cleared before the reference is dropped.
    imgJiaView.setOnClickListener(null);
    imgJiaView.setOnTouchListener(null);
    imgJiaView = null;
    imgTopView.setOnClickListener(null);
    imgTopView.setOnTouchListener(null);
    imgTopView = null;
    imgBottomView.setOnClickListener(null);
    imgBottomView.setOnTouchListener(null);
    imgBottomView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView.setOnTouchListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView.setOnTouchListener(null);
    imgRightView = null;
    imgJianView.setOnClickListener(null);
    imgJianView.setOnTouchListener(null);
    imgJianView = null;
    // The remaining click-only views are handled the same way as imgStart. Only setOnClickListener
    // is cleared, matching what the constructor attached.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgStopView.setOnClickListener(null);
    imgStopView = null;
    imgOpenYlView.setOnClickListener(null);
    imgOpenYlView = null;
    imgCloseYlView.setOnClickListener(null);
    imgCloseYlView = null;
    imgQuanpingView.setOnClickListener(null);
    imgQuanpingView = null;
    // After this last pair, every listener field is null and target is null, so the binding object
    // keeps no reference to the activity or its views.
    imgXiaopingView.setOnClickListener(null);
    imgXiaopingView = null;
  }
}
