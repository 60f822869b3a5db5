/*
 * Binds each view field of OpenMemberActivity to the view with its resource id under a root view,
 * and clears them again on unbind. The lookups run in the constructor, so the fields are filled
 * once the binding object exists. The string passed with each lookup names the field for the error
 * message if the view is absent or of the wrong type.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Nulled by unbind to mark the bindings as cleared.
   */
  private OpenMemberActivity target;

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing or the view is
    // not of the given class. Because of this, a layout change that drops or retypes a view shows
    // up here rather than later as a null field.
    target.imgSearchBack = Utils.findRequiredViewAsType(source, R.id.img_search_back, "field 'imgSearchBack'", ImageView.class);
    target.txtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txtTitleName'", TextView.class);
    target.mMemberType = Utils.findRequiredViewAsType(source, R.id.linear_member_bg, "field 'mMemberType'", LinearLayout.class);
    target.mMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'mMemberMoney'", TextView.class);
    target.mMemberDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_member_discounts, "field 'mMemberDiscounts'", TextView.class);
    target.mOpenMemberState = Utils.findRequiredViewAsType(source, R.id.tv_open_member_state, "field 'mOpenMemberState'", TextView.class);
    target.mOpenMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_open_member_money, "field 'mOpenMemberMoney'", TextView.class);
    target.mPayWeichat = Utils.findRequiredViewAsType(source, R.id.rl_pay_weichat, "field 'mPayWeichat'", RelativeLayout.class);
    target.mPayWechatStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_wechat_status, "field 'mPayWechatStatus'", ImageView.class);
    target.mPayAlipy = Utils.findRequiredViewAsType(source, R.id.rl_pay_alipy, "field 'mPayAlipy'", RelativeLayout.class);
    target.mPayAlipyStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_alipy_status, "field 'mPayAlipyStatus'", ImageView.class);
    target.mPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'mPayNow'", TextView.class);
    target.txtMemberTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_title, "field 'txtMemberTitle'", TextView.class);
    target.tvOpenMemberAccountName = Utils.findRequiredViewAsType(source, R.id.tv_open_member_account_name, "field 'tvOpenMemberAccountName'", TextView.class);
    target.tvOpenMemberAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_open_member_account_num, "field 'tvOpenMemberAccountNum'", TextView.class);
    target.tvOpenMemberBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_member_bank_name, "field 'tvOpenMemberBankName'", TextView.class);
    target.llOpenMemberOffline = Utils.findRequiredViewAsType(source, R.id.ll_open_member_offline, "field 'llOpenMemberOffline'", LinearLayout.class);
    target.llOpenMemberPaySelect = Utils.findRequiredViewAsType(source, R.id.ll_open_member_pay_select, "field 'llOpenMemberPaySelect'", LinearLayout.class);
    // This view is bound as an ImageButton, so the layout must declare that id with a compatible
    // type.
    target.mIsReadDeal = Utils.findRequiredViewAsType(source, R.id.iv_is_read_deal, "field 'mIsReadDeal'", ImageButton.class);
    target.mDealInfo = Utils.findRequiredViewAsType(source, R.id.tv_deal_info, "field 'mDealInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMemberActivity target = this.target;
    // Unbinding a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulls every bound field so the views are no longer referenced through the activity.
    target.imgSearchBack = null;
    target.txtTitleName = null;
    target.mMemberType = null;
    target.mMemberMoney = null;
    target.mMemberDiscounts = null;
    target.mOpenMemberState = null;
    target.mOpenMemberMoney = null;
    target.mPayWeichat = null;
    target.mPayWechatStatus = null;
    target.mPayAlipy = null;
    target.mPayAlipyStatus = null;
    target.mPayNow = null;
    target.txtMemberTitle = null;
    target.tvOpenMemberAccountName = null;
    target.tvOpenMemberAccountNum = null;
    target.tvOpenMemberBankName = null;
    target.llOpenMemberOffline = null;
    target.llOpenMemberPaySelect = null;
    target.mIsReadDeal = null;
    target.mDealInfo = null;
  }
}
