/*
 * Connects a LogisticsActivity to its layout: the constructor finds each required view under a
 * root view, stores it in the activity's fields, and attaches a debounced click handler to the
 * return icon. unbind undoes all of that. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content view must already be set.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View ivAppRetuenView;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text only labels the error message.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgMallHead = Utils.findRequiredViewAsType(source, R.id.img_mall_head, "field 'imgMallHead'", ImageView.class);
    target.txtLogisticsType = Utils.findRequiredViewAsType(source, R.id.txt_logistics_type, "field 'txtLogisticsType'", TextView.class);
    target.txtLogisticsSource = Utils.findRequiredViewAsType(source, R.id.txt_logistics_source, "field 'txtLogisticsSource'", TextView.class);
    target.txtLogisticsOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_logistics_order_num, "field 'txtLogisticsOrderNum'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second call fails here because the first call cleared target, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgMallHead = null;
    target.txtLogisticsType = null;
    target.txtLogisticsSource = null;
    target.txtLogisticsOrderNum = null;
    target.rvLogistics = null;

    // The listener is detached from the kept view, so later taps no longer reach the released
    // activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
