/*
 * Connects BaoJingActivity's six view fields to the layout: the two tab buttons and their group,
 * the alarm list, the refresh layout and the empty-state text. Each lookup goes through the
 * required-view helper, which fails with the field name in its message when the view is missing.
 * unbind nulls all six fields and throws if it is called a second time.
 */
package com.welvalix.DustMonitoring.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaoJingActivity_ViewBinding implements Unbinder {
  private BaoJingActivity target;

  public BaoJingActivity_ViewBinding(BaoJingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched; the one-argument constructor passes the activity's decor
   * view.
   */
  public BaoJingActivity_ViewBinding(BaoJingActivity target, View source) {
    this.target = target;

    target.rbGd = Utils.findRequiredViewAsType(source, R.id.rb_gd, "field 'rbGd'", RadioButton.class);
    target.rbZd = Utils.findRequiredViewAsType(source, R.id.rb_zd, "field 'rbZd'", RadioButton.class);
    target.rgGd = Utils.findRequiredViewAsType(source, R.id.rg_gd, "field 'rgGd'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoBaojing = Utils.findRequiredViewAsType(source, R.id.tv_no_baojing, "field 'tvNoBaojing'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoJingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbGd = null;
    target.rbZd = null;
    target.rgGd = null;
    target.listview = null;
    target.smartRefresh = null;
    target.tvNoBaojing = null;
  }
}
