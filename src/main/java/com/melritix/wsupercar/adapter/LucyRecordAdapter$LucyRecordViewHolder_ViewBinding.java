/*
 * Assigns the name, number and time text views of a lucky-record row holder by resource id,
 * casting each to TextView and failing when one is absent. unbind nulls the three fields and
 * clears the target, so it can run only once.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LucyRecordAdapter$LucyRecordViewHolder_ViewBinding implements Unbinder {
  private LucyRecordAdapter.LucyRecordViewHolder target;

  public LucyRecordAdapter$LucyRecordViewHolder_ViewBinding(
      LucyRecordAdapter.LucyRecordViewHolder target, View source) {
    this.target = target;

    target.txtLucyName = Utils.findRequiredViewAsType(source, R.id.txt_lucy_name, "field 'txtLucyName'", TextView.class);
    target.txtLucyNum = Utils.findRequiredViewAsType(source, R.id.txt_lucy_num, "field 'txtLucyNum'", TextView.class);
    target.txtLucyTime = Utils.findRequiredViewAsType(source, R.id.txt_lucy_time, "field 'txtLucyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LucyRecordAdapter.LucyRecordViewHolder target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLucyName = null;
    target.txtLucyNum = null;
    target.txtLucyTime = null;
  }
}
