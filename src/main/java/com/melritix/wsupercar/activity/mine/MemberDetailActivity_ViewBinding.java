/*
 * Binds MemberDetailActivity's thirteen view fields from its layout and sends clicks on the back
 * arrow to onClickView. unbind clears the fields and that one listener, and can only run once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * Holds the back arrow separately so its listener can still be removed after target.ivAppRetuen
   * is nulled.
   */
  private View ivAppRetuenView;

  /**
   * Searches from the window's decor view, which needs the activity's content already set;
   * otherwise the required lookups throw.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // Only this view takes a listener. The description names both the field and onClickView so
    // that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onClickView'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The other twelve views are display-only: each is found and cast, with no listener.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    target.txtClearTitle = Utils.findRequiredViewAsType(source, R.id.txt_clear_title, "field 'txtClearTitle'", TextView.class);
    target.txtMemberDetailDes = Utils.findRequiredViewAsType(source, R.id.txt_member_detail_des, "field 'txtMemberDetailDes'", TextView.class);
    target.txtMemberDetailMoney = Utils.findRequiredViewAsType(source, R.id.txt_member_detail_money, "field 'txtMemberDetailMoney'", TextView.class);
    target.lvMemberDetail = Utils.findRequiredViewAsType(source, R.id.lv_member_detail, "field 'lvMemberDetail'", ListView.class);
    target.txtMemberDetail = Utils.findRequiredViewAsType(source, R.id.txt_member_detail, "field 'txtMemberDetail'", TextView.class);
    target.linearMemberBg = Utils.findRequiredViewAsType(source, R.id.linear_member_bg, "field 'linearMemberBg'", LinearLayout.class);
    target.txtMemberTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_title, "field 'txtMemberTitle'", TextView.class);
    target.linearInsMember = Utils.findRequiredViewAsType(source, R.id.linear_ins_member, "field 'linearInsMember'", LinearLayout.class);
    target.linearTopUpMember = Utils.findRequiredViewAsType(source, R.id.linear_top_up_member, "field 'linearTopUpMember'", LinearLayout.class);
    target.linearAskMember = Utils.findRequiredViewAsType(source, R.id.linear_ask_member, "field 'linearAskMember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // target is nulled right after this check, so any unbind after the first one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.txtClearTitle = null;
    target.txtMemberDetailDes = null;
    target.txtMemberDetailMoney = null;
    target.lvMemberDetail = null;
    target.txtMemberDetail = null;
    target.linearMemberBg = null;
    target.txtMemberTitle = null;
    target.linearInsMember = null;
    target.linearTopUpMember = null;
    target.linearAskMember = null;

    // Removing the listener drops the captured activity reference held by the anonymous listener.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
