/*
 * Fills the single TextView of a GoodRvViewHolder from its item view and nulls it on unbind. A
 * missing id throws during lookup, and a second unbind throws because target is already null.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class GoodRvAdapter$GoodRvViewHolder_ViewBinding implements Unbinder {
  private GoodRvAdapter.GoodRvViewHolder target;

  @UiThread
  public GoodRvAdapter$GoodRvViewHolder_ViewBinding(
      GoodRvAdapter.GoodRvViewHolder target, View source) {
    this.target = target;

    // The lookup casts to TextView, so any other view type under this id fails the bind.
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_1, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodRvAdapter.GoodRvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
