/*
 * Wires the four view fields of a logistics row holder to the child views of its item layout, and
 * clears them again on unbind. The constructor looks up each view by resource id and casts it to
 * the field's type, failing if the view is missing. unbind may run only once, because it drops the
 * target reference.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LogisticsAdapter$LogisticsViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.LogisticsViewHolder target;

  public LogisticsAdapter$LogisticsViewHolder_ViewBinding(LogisticsAdapter.LogisticsViewHolder target,
      View source) {
    this.target = target;

    target.imgOngoingLogistics = Utils.findRequiredViewAsType(source, R.id.img_ongoing_logistics, "field 'imgOngoingLogistics'", ImageView.class);
    target.txtOngoingLogistics = Utils.findRequiredViewAsType(source, R.id.txt_ongoing_logistics, "field 'txtOngoingLogistics'", TextView.class);
    target.txtLogisticsTime = Utils.findRequiredViewAsType(source, R.id.txt_logistics_time, "field 'txtLogisticsTime'", TextView.class);
    target.txtLogisticsContent = Utils.findRequiredViewAsType(source, R.id.txt_logistics_content, "field 'txtLogisticsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsAdapter.LogisticsViewHolder target = this.target;
    // The first unbind set target to null, so a second call always ends here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOngoingLogistics = null;
    target.txtOngoingLogistics = null;
    target.txtLogisticsTime = null;
    target.txtLogisticsContent = null;
  }
}
