/*
 * Looks up the head image and the three text views of a
 * RecommendIntegralAdapter.RecommendIntegralViewHolder inside its item view, stores them in the
 * holder's fields, and releases them on unbind. Each lookup requires the view to exist with the
 * expected type.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class RecommendIntegralAdapter$RecommendIntegralViewHolder_ViewBinding implements Unbinder {
  private RecommendIntegralAdapter.RecommendIntegralViewHolder target;

  public RecommendIntegralAdapter$RecommendIntegralViewHolder_ViewBinding(RecommendIntegralAdapter.RecommendIntegralViewHolder target,
      View source) {
    this.target = target;

    target.imgHeadRecommendItem = Utils.findRequiredViewAsType(source, R.id.img_head_recommend_item, "field 'imgHeadRecommendItem'", ImageView.class);
    target.txtNameRecommendItem = Utils.findRequiredViewAsType(source, R.id.txt_name_recommend_item, "field 'txtNameRecommendItem'", TextView.class);
    target.txtContentRecommendItem = Utils.findRequiredViewAsType(source, R.id.txt_content_recommend_item, "field 'txtContentRecommendItem'", TextView.class);
    target.txtClickRecommendItem = Utils.findRequiredViewAsType(source, R.id.txt_click_recommend_item, "field 'txtClickRecommendItem'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendIntegralAdapter.RecommendIntegralViewHolder target = this.target;
    // The holder is taken from target and target is nulled before the fields are cleared, so a
    // second unbind reaches this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadRecommendItem = null;
    target.txtNameRecommendItem = null;
    target.txtContentRecommendItem = null;
    target.txtClickRecommendItem = null;
  }
}
