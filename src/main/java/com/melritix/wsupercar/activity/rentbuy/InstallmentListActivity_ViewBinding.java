/*
 * Binds InstallmentListActivity's title views, introduction text and car list from a root view,
 * and wires three click targets to target.onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. Each clickable view is kept in its own field so unbind
 * can take its listener off again. unbind nulls the target's fields, detaches those listeners, and
 * refuses to run a second time.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class InstallmentListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private InstallmentListActivity target;

  private View tvAppRightView;
  private View txtInstallmentRentIntroduceView;
  private View ivAppRetuenView;

  @UiThread
  public InstallmentListActivity_ViewBinding(InstallmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallmentListActivity_ViewBinding(final InstallmentListActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    // tv_app_right is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    tvAppRightView = view;
    // The debounced listener drops taps that come in quick succession before onViewClicked sees
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_installment_rent_introduce, "field 'txtInstallmentRentIntroduce' and method 'onViewClicked'");
    target.txtInstallmentRentIntroduce = Utils.castView(view, R.id.txt_installment_rent_introduce, "field 'txtInstallmentRentIntroduce'", TextView.class);
    txtInstallmentRentIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as a field only; item taps go through the adapter, not through this
    // binding.
    target.rvInstallmentRent = Utils.findRequiredViewAsType(source, R.id.rv_installment_rent, "field 'rvInstallmentRent'", RecyclerView.class);
    // The back arrow has no activity field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, then removes and drops the three click listeners.
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rlTitleBg = null;
    target.txtInstallmentRentIntroduce = null;
    target.rvInstallmentRent = null;

    tvAppRightView.setOnClickListener(null);
    tvAppRightView = null;
    txtInstallmentRentIntroduceView.setOnClickListener(null);
    txtInstallmentRentIntroduceView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
