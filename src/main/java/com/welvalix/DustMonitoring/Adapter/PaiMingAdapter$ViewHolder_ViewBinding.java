/*
 * Binds a PaiMingAdapter.ViewHolder's three TextView fields and its plain View field xian to the
 * row views with the same ids; unbind clears them and throws if called a second time.
 */
package com.welvalix.DustMonitoring.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvalix.DustMonitoring.R;

public class PaiMingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaiMingAdapter.ViewHolder target;

  public PaiMingAdapter$ViewHolder_ViewBinding(PaiMingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHuanjing = Utils.findRequiredViewAsType(source, R.id.tv_huanjing, "field 'tvHuanjing'", TextView.class);
    // xian is fetched without a type check, since its field is a plain View.
    target.xian = Utils.findRequiredView(source, R.id.xian, "field 'xian'");
  }

  @Override
  public void unbind() {
    PaiMingAdapter.ViewHolder target = this.target;
    // Nulling the target first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBianhao = null;
    target.tvName = null;
    target.tvHuanjing = null;
    target.xian = null;
  }
}
