/*
 * Wires the two TextViews of a PoiSearchAdater.ViewHolder to their views in an inflated row and
 * clears them again; the constructor does the lookups, and unbind can run only once because it
 * nulls target first.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class PoiSearchAdater$ViewHolder_ViewBinding implements Unbinder {
  private PoiSearchAdater.ViewHolder target;

  public PoiSearchAdater$ViewHolder_ViewBinding(PoiSearchAdater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type in source, and the field name string is
    // used in the error when it is missing.
    target.tvPoiSearchItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_poi_search_item_title, "field 'tvPoiSearchItemTitle'", TextView.class);
    target.tvPoiSearchItemDes = Utils.findRequiredViewAsType(source, R.id.tv_poi_search_item_des, "field 'tvPoiSearchItemDes'", TextView.class);
  }

  @Override
  public void unbind() {
    PoiSearchAdater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiSearchItemTitle = null;
    target.tvPoiSearchItemDes = null;
  }
}
