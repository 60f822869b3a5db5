/*
 * Binds the single clickable frame of the lucky grid's centre-cell holder by resource id and sets
 * it back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LuckyAdapter$ClickHolder_ViewBinding implements Unbinder {
  private LuckyAdapter.ClickHolder target;

  public LuckyAdapter$ClickHolder_ViewBinding(LuckyAdapter.ClickHolder target, View source) {
    this.target = target;

    target.flItemLucky = Utils.findRequiredViewAsType(source, R.id.fl_item_lucky, "field 'flItemLucky'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LuckyAdapter.ClickHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flItemLucky = null;
  }
}
