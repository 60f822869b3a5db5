/*
 * Finds CouponsActivity's views by id under a root view, stores them in its fields, and sends
 * back-button clicks to onViewClicked. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind clears the fields and the click listener again, and it can run only once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivAppRetuenView;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rgCoupons = Utils.findRequiredViewAsType(source, R.id.rg_coupons, "field 'rgCoupons'", RadioGroup.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.txtCouponsNoData = Utils.findRequiredViewAsType(source, R.id.txt_coupons_no_data, "field 'txtCouponsNoData'", TextView.class);
    target.srlCoupons = Utils.findRequiredViewAsType(source, R.id.srl_coupons, "field 'srlCoupons'", SmartRefreshLayout.class);
    // The back view gets no activity field; only the click handler and this reference hold it.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    // The debouncing listener ignores quick repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rgCoupons = null;
    target.rvCoupons = null;
    target.txtCouponsNoData = null;
    target.srlCoupons = null;

    // Removing the listener drops the anonymous class that holds the activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
