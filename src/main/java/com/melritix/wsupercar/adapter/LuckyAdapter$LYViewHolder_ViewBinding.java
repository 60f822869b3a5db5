/*
 * Looks up the selection frame, name text, image and title text of a prize-cell holder by resource
 * id. Each view is cast to its field type, and the lookup fails when a view is missing. unbind
 * nulls all four fields and refuses a second call.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LuckyAdapter$LYViewHolder_ViewBinding implements Unbinder {
  private LuckyAdapter.LYViewHolder target;

  public LuckyAdapter$LYViewHolder_ViewBinding(LuckyAdapter.LYViewHolder target, View source) {
    this.target = target;

    // This frame's selected state is what LuckyAdapter toggles to highlight the current cell.
    target.flSelectLucky = Utils.findRequiredViewAsType(source, R.id.fl_select_lucky, "field 'flSelectLucky'", FrameLayout.class);
    target.txtNameMallItem = Utils.findRequiredViewAsType(source, R.id.txt_name_mall_item, "field 'txtNameMallItem'", TextView.class);
    target.imgTitleMallItem = Utils.findRequiredViewAsType(source, R.id.img_title_mall_item, "field 'imgTitleMallItem'", ImageView.class);
    target.txtTitleMallItem = Utils.findRequiredViewAsType(source, R.id.txt_title_mall_item, "field 'txtTitleMallItem'", TextView.class);
  }

  @Override
  public void unbind() {
    LuckyAdapter.LYViewHolder target = this.target;
    // Once target has been cleared by a first unbind, this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSelectLucky = null;
    target.txtNameMallItem = null;
    target.imgTitleMallItem = null;
    target.txtTitleMallItem = null;
  }
}
