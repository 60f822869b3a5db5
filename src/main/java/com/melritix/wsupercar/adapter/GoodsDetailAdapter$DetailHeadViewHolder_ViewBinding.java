/*
 * Looks up the banner and the three text views of a DetailHeadViewHolder in the head item view,
 * casting each one to its declared class, and clears them all on unbind.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.youth.banner.Banner;

public class GoodsDetailAdapter$DetailHeadViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.DetailHeadViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailHeadViewHolder_ViewBinding(
      GoodsDetailAdapter.DetailHeadViewHolder target, View source) {
    this.target = target;

    // Banner comes from the com.youth.banner library. The layout must hold that class under this
    // id, or the lookup throws.
    target.bannerGoodsDetail = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'bannerGoodsDetail'", Banner.class);
    target.txtGdName = Utils.findRequiredViewAsType(source, R.id.txt_gd_name, "field 'txtGdName'", TextView.class);
    target.txtGdNum = Utils.findRequiredViewAsType(source, R.id.txt_gd_num, "field 'txtGdNum'", TextView.class);
    target.txtGdMoney = Utils.findRequiredViewAsType(source, R.id.txt_gd_money, "field 'txtGdMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailHeadViewHolder target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGoodsDetail = null;
    target.txtGdName = null;
    target.txtGdNum = null;
    target.txtGdMoney = null;
  }
}
