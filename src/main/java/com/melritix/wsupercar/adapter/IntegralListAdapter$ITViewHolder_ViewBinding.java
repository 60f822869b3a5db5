/*
 * Fills and clears the three TextView fields of an IntegralListAdapter.ITViewHolder. The
 * constructor finds each view in source by its id and checks its type. unbind nulls the fields,
 * and it throws if it is called a second time, since target is null by then.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class IntegralListAdapter$ITViewHolder_ViewBinding implements Unbinder {
  private IntegralListAdapter.ITViewHolder target;

  @UiThread
  public IntegralListAdapter$ITViewHolder_ViewBinding(IntegralListAdapter.ITViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or is not a TextView, naming the field
    // in the message.
    target.txtTypeIntegralItem = Utils.findRequiredViewAsType(source, R.id.txt_type_integral_item, "field 'txtTypeIntegralItem'", TextView.class);
    target.txtTimeIntegralItem = Utils.findRequiredViewAsType(source, R.id.txt_time_integral_item, "field 'txtTimeIntegralItem'", TextView.class);
    target.txtNumIntegralItem = Utils.findRequiredViewAsType(source, R.id.txt_num_integral_item, "field 'txtNumIntegralItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.ITViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTypeIntegralItem = null;
    target.txtTimeIntegralItem = null;
    target.txtNumIntegralItem = null;
  }
}
