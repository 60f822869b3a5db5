/*
 * Binds OpenAddressActivity's back image, two title texts and two RecyclerViews to views under a
 * root view. Debounced clicks on iv_app_retuen go to the no-argument onViewClicked. unbind may run
 * once: it nulls all five fields and removes that listener.
 */
package com.melritix.wsupercar.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class OpenAddressActivity_ViewBinding implements Unbinder {
  private OpenAddressActivity target;

  /**
   * Kept so unbind can detach the listener after the ivAppRetuen field has been nulled.
   */
  private View ivAppRetuenView;

  public OpenAddressActivity_ViewBinding(OpenAddressActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public OpenAddressActivity_ViewBinding(final OpenAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_app_retuen view fails here with the quoted description naming both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    target.rvOpenAdd = Utils.findRequiredViewAsType(source, R.id.rv_open_add, "field 'rvOpenAdd'", RecyclerView.class);
    target.rvTheAdd = Utils.findRequiredViewAsType(source, R.id.rv_the_add, "field 'rvTheAdd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenAddressActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rvOpenAdd = null;
    target.rvTheAdd = null;

    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
