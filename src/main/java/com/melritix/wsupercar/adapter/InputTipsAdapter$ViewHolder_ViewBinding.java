/*
 * Fills and clears the two text fields of an InputTipsAdapter.ViewHolder. The constructor looks up
 * each TextView in source by id, and unbind nulls both fields. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class InputTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputTipsAdapter.ViewHolder target;

  @UiThread
  public InputTipsAdapter$ViewHolder_ViewBinding(InputTipsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from source or is not a TextView.
    target.tvPoiSearchItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_poi_search_item_title, "field 'tvPoiSearchItemTitle'", TextView.class);
    target.tvPoiSearchItemDes = Utils.findRequiredViewAsType(source, R.id.tv_poi_search_item_des, "field 'tvPoiSearchItemDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTipsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiSearchItemTitle = null;
    target.tvPoiSearchItemDes = null;
  }
}
