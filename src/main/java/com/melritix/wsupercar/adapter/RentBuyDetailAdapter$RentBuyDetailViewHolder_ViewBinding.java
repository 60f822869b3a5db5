/*
 * Binds the single MyImageView of a RentBuyDetailAdapter.RentBuyDetailViewHolder to its view in
 * the row and nulls it on unbind, which throws if the bindings were already cleared.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.MyImageView;

public class RentBuyDetailAdapter$RentBuyDetailViewHolder_ViewBinding implements Unbinder {
  private RentBuyDetailAdapter.RentBuyDetailViewHolder target;

  public RentBuyDetailAdapter$RentBuyDetailViewHolder_ViewBinding(RentBuyDetailAdapter.RentBuyDetailViewHolder target,
      View source) {
    this.target = target;

    // The lookup is typed to MyImageView, so the layout's view with this id must be that class.
    target.imgRentBuyDetailItem = Utils.findRequiredViewAsType(source, R.id.img_rent_buy_detail_item, "field 'imgRentBuyDetailItem'", MyImageView.class);
  }

  @Override
  public void unbind() {
    RentBuyDetailAdapter.RentBuyDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRentBuyDetailItem = null;
  }
}
