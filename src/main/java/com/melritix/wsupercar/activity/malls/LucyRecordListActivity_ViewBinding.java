/*
 * Binds LucyRecordListActivity's title, list and refresh layout from a root view, and sends
 * debounced taps on the return icon to onViewClicked. unbind reverses this and throws if it is
 * called twice. The one-argument constructor uses the window's decor view, so the content view
 * must be set first.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class LucyRecordListActivity_ViewBinding implements Unbinder {
  private LucyRecordListActivity target;

  private View ivAppRetuenView;

  public LucyRecordListActivity_ViewBinding(LucyRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LucyRecordListActivity_ViewBinding(final LucyRecordListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rvLucyRecord = Utils.findRequiredViewAsType(source, R.id.rv_lucy_record, "field 'rvLucyRecord'", RecyclerView.class);
    target.srlLucyRecord = Utils.findRequiredViewAsType(source, R.id.srl_lucy_record, "field 'srlLucyRecord'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LucyRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvLucyRecord = null;
    target.srlLucyRecord = null;

    // The click listener is detached so the view no longer calls into the released activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
