/*
 * Connects MineJourenyActivity's five layout views to its fields and clears them again in unbind.
 * Each lookup is by id and is required: a missing view or a wrong type stops binding with an error
 * that names the field. No click listeners are attached here, because the activity wires its own
 * in initListener. unbind clears the target first, so it may run only once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.melritix.wsupercar.R;

public class MineJourenyActivity_ViewBinding implements Unbinder {
  private MineJourenyActivity target;

  @UiThread
  public MineJourenyActivity_ViewBinding(MineJourenyActivity target) {
    // The decor view as root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineJourenyActivity_ViewBinding(MineJourenyActivity target, View source) {
    this.target = target;

    // These fields must be assigned before the activity's initView and initListener use them.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mBack'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_mine_joureny, "field 'mLRecyclerView'", LRecyclerView.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.flMineJourenyNoData = Utils.findRequiredViewAsType(source, R.id.fl_mine_joureny_no_data, "field 'flMineJourenyNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineJourenyActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mAppTitle = null;
    target.mLRecyclerView = null;
    target.rgOrder = null;
    target.flMineJourenyNoData = null;
  }
}
