/*
 * Binds the single MyImageView of a DetailImageViewHolder, one per body image row, and releases it
 * on unbind.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.MyImageView;

public class GoodsDetailAdapter$DetailImageViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.DetailImageViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailImageViewHolder_ViewBinding(
      GoodsDetailAdapter.DetailImageViewHolder target, View source) {
    this.target = target;

    // The view under this id must be a MyImageView; the lookup throws if it is missing or of
    // another type.
    target.imgGoodsDetail = Utils.findRequiredViewAsType(source, R.id.img_goods_detail, "field 'imgGoodsDetail'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailImageViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsDetail = null;
  }
}
