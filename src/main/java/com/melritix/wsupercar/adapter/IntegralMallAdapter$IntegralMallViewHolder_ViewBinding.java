/*
 * Fills and clears the four view fields of an IntegralMallAdapter.IntegralMallViewHolder. The
 * constructor finds an ImageView and three TextViews in source by id and casts each to its field's
 * type. unbind sets all four fields back to null. It throws IllegalStateException on a second call
 * because target has already been cleared.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class IntegralMallAdapter$IntegralMallViewHolder_ViewBinding implements Unbinder {
  private IntegralMallAdapter.IntegralMallViewHolder target;

  @UiThread
  public IntegralMallAdapter$IntegralMallViewHolder_ViewBinding(
      IntegralMallAdapter.IntegralMallViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not an
    // instance of the given class. The quoted field name goes into that error.
    target.imgIntegralMallHead = Utils.findRequiredViewAsType(source, R.id.img_integral_mall_head, "field 'imgIntegralMallHead'", ImageView.class);
    target.txtIntegralMallName = Utils.findRequiredViewAsType(source, R.id.txt_integral_mall_name, "field 'txtIntegralMallName'", TextView.class);
    target.txtIntegralMallMoney = Utils.findRequiredViewAsType(source, R.id.txt_integral_mall_money, "field 'txtIntegralMallMoney'", TextView.class);
    target.txtIntegralMallNum = Utils.findRequiredViewAsType(source, R.id.txt_integral_mall_num, "field 'txtIntegralMallNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallAdapter.IntegralMallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means even a partly finished unbind counts as done for the next
    // call.
    this.target = null;

    target.imgIntegralMallHead = null;
    target.txtIntegralMallName = null;
    target.txtIntegralMallMoney = null;
    target.txtIntegralMallNum = null;
  }
}
