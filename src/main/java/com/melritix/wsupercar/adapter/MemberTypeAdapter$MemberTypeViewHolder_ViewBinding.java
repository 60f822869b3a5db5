/*
 * Wires the five view fields of a member-type row holder to the views in its row and clears them
 * again on unbind. The constructor fills each field by id; unbind drops both the holder and its
 * views and may run only once.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MemberTypeAdapter$MemberTypeViewHolder_ViewBinding implements Unbinder {
  private MemberTypeAdapter.MemberTypeViewHolder target;

  /**
   * Each lookup is required and typed, so a row layout missing one of these ids, or holding
   * another view class, fails here instead of leaving a null field.
   */
  public MemberTypeAdapter$MemberTypeViewHolder_ViewBinding(
      MemberTypeAdapter.MemberTypeViewHolder target, View source) {
    this.target = target;

    target.linearMemberTypeBg = Utils.findRequiredViewAsType(source, R.id.linear_member_type_bg, "field 'linearMemberTypeBg'", LinearLayout.class);
    target.txtMemberNameItem = Utils.findRequiredViewAsType(source, R.id.txt_member_name_item, "field 'txtMemberNameItem'", TextView.class);
    target.txtMemberMoneyItem = Utils.findRequiredViewAsType(source, R.id.txt_member_money_item, "field 'txtMemberMoneyItem'", TextView.class);
    target.txtMemberDiscountItem = Utils.findRequiredViewAsType(source, R.id.txt_member_discount_item, "field 'txtMemberDiscountItem'", TextView.class);
    target.txtMemberTypeItem = Utils.findRequiredViewAsType(source, R.id.txt_member_type_item, "field 'txtMemberTypeItem'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberTypeAdapter.MemberTypeViewHolder target = this.target;
    // Clearing the target first means a second unbind finds null and throws rather than repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMemberTypeBg = null;
    target.txtMemberNameItem = null;
    target.txtMemberMoneyItem = null;
    target.txtMemberDiscountItem = null;
    target.txtMemberTypeItem = null;
  }
}
