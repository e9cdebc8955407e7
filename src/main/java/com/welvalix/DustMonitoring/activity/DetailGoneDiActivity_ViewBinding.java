/*
 * Attaches views from the activity's layout to its fields and detaches them again. Either
 * constructor looks up every id at once, so the layout has to contain all of them with the
 * expected types. unbind() clears the fields so the activity stops holding those views; it may be
 * called only once per binding.
 */
package com.welvalix.DustMonitoring.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.view.EchartView;

public class DetailGoneDiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * which treats null as "already unbound".
   */
  private DetailGoneDiActivity target;

  /**
   * Uses the window's decor view as the search root, so each id below can sit anywhere in the
   * activity's window hierarchy.
   */
  public DetailGoneDiActivity_ViewBinding(DetailGoneDiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the field's type. A missing view, or one
   * of another type, makes the lookup throw with the quoted field name in the message, and the
   * assignments after it never run.
   */
  public DetailGoneDiActivity_ViewBinding(DetailGoneDiActivity target, View source) {
    this.target = target;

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
    target.rbFen = Utils.findRequiredViewAsType(source, R.id.rb_fen, "field 'rbFen'", RadioButton.class);
    target.rbHour = Utils.findRequiredViewAsType(source, R.id.rb_hour, "field 'rbHour'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.rbPm10 = Utils.findRequiredViewAsType(source, R.id.rb_pm10, "field 'rbPm10'", RadioButton.class);
    target.rgConditions = Utils.findRequiredViewAsType(source, R.id.rg_conditions, "field 'rgConditions'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The chart field is filled from the view with id webview, so the layout must give that id to
    // an EchartView.
    target.echartView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'echartView'", EchartView.class);
    target.tvNoBaojing = Utils.findRequiredViewAsType(source, R.id.tv_no_baojing, "field 'tvNoBaojing'", TextView.class);
    target.svHj = Utils.findRequiredViewAsType(source, R.id.sv_hj, "field 'svHj'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    DetailGoneDiActivity target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rbFen = null;
    target.rbHour = null;
    target.rgTime = null;
    target.rbPm10 = null;
    target.rgConditions = null;
    target.listview = null;
    target.echartView = null;
    target.tvNoBaojing = null;
    target.svHj = null;
  }
}
