/*
 * Resolves all seven views of a DetailTextViewHolder in the text row's item view: the content
 * text, two cards, the nested parameter list and three more text views. unbind nulls each of these
 * and the stored target.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class GoodsDetailAdapter$DetailTextViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.DetailTextViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailTextViewHolder_ViewBinding(
      GoodsDetailAdapter.DetailTextViewHolder target, View source) {
    this.target = target;

    target.txtGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_content, "field 'txtGoodsDetailContent'", TextView.class);
    // Both cards are required, because GoodsDetailAdapter makes each one visible when the
    // parameter list or the content is present.
    target.cvGoodsDetailParam = Utils.findRequiredViewAsType(source, R.id.cv_goods_detail_param, "field 'cvGoodsDetailParam'", CardView.class);
    target.cvGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.cv_goods_detail_content, "field 'cvGoodsDetailContent'", CardView.class);
    // At bind time this nested RecyclerView receives a GoodRvAdapter with a three-column grid.
    target.rvGoodItem = Utils.findRequiredViewAsType(source, R.id.rv_goods_item, "field 'rvGoodItem'", RecyclerView.class);
    // GoodRvAdapter also looks up the txt_goods_detail_1 id in its own row layout. Here the id is
    // searched only inside this holder's view.
    target.textGoodsDetail1 = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_1, "field 'textGoodsDetail1'", TextView.class);
    target.textGoodsDetail2 = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_2, "field 'textGoodsDetail2'", TextView.class);
    target.textGoodsDetail3 = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_3, "field 'textGoodsDetail3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGoodsDetailContent = null;
    target.cvGoodsDetailParam = null;
    target.cvGoodsDetailContent = null;
    target.rvGoodItem = null;
    target.textGoodsDetail1 = null;
    target.textGoodsDetail2 = null;
    target.textGoodsDetail3 = null;
  }
}
