/*
 * Fills the five annotated view fields of a RentBuyListAdapter.RentBuyViewHolder, the head image,
 * the name, sub and money texts and the end marker image, from the row's view tree, and clears all
 * five on unbind. Every lookup is required, so a layout missing one of these ids fails when the
 * binding is constructed.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class RentBuyListAdapter$RentBuyViewHolder_ViewBinding implements Unbinder {
  private RentBuyListAdapter.RentBuyViewHolder target;

  public RentBuyListAdapter$RentBuyViewHolder_ViewBinding(RentBuyListAdapter.RentBuyViewHolder target,
      View source) {
    this.target = target;

    target.imgHeadRentBuyItem = Utils.findRequiredViewAsType(source, R.id.img_head_rent_buy_item, "field 'imgHeadRentBuyItem'", ImageView.class);
    target.txtNameRentBuyItem = Utils.findRequiredViewAsType(source, R.id.txt_name_rent_buy_item, "field 'txtNameRentBuyItem'", TextView.class);
    target.txtSubRentBuyItem = Utils.findRequiredViewAsType(source, R.id.txt_sub_rent_buy_item, "field 'txtSubRentBuyItem'", TextView.class);
    target.txtMoneyRentBuyItem = Utils.findRequiredViewAsType(source, R.id.txt_money_rent_buy_item, "field 'txtMoneyRentBuyItem'", TextView.class);
    target.imageRentBuyEnd = Utils.findRequiredViewAsType(source, R.id.image_rent_buy_end, "field 'imageRentBuyEnd'", ImageView.class);
  }

  @Override
  public void unbind() {
    RentBuyListAdapter.RentBuyViewHolder target = this.target;
    // Nulling target before clearing the fields makes unbind single-use; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadRentBuyItem = null;
    target.txtNameRentBuyItem = null;
    target.txtSubRentBuyItem = null;
    target.txtMoneyRentBuyItem = null;
    target.imageRentBuyEnd = null;
  }
}
