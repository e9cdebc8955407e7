/*
 * Binds the six TextView fields of a BaoJingAdapter.ViewHolder to the views with matching ids in
 * an inflated alarm row, and clears them again in unbind.
 */
package com.welvalix.DustMonitoring.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;

public class BaoJingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaoJingAdapter.ViewHolder target;

  /**
   * All lookups run at once in the constructor, and findRequiredViewAsType throws if an id is
   * missing from the row or is not a TextView, so a layout change fails at binding time rather
   * than later.
   */
  public BaoJingAdapter$ViewHolder_ViewBinding(BaoJingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pm2 = Utils.findRequiredViewAsType(source, R.id.pm2, "field 'pm2'", TextView.class);
    target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
    target.tsp = Utils.findRequiredViewAsType(source, R.id.tsp, "field 'tsp'", TextView.class);
    target.db = Utils.findRequiredViewAsType(source, R.id.db, "field 'db'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoJingAdapter.ViewHolder target = this.target;
    // The held target is nulled before its fields, so a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pm2 = null;
    target.pm10 = null;
    target.tsp = null;
    target.db = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
