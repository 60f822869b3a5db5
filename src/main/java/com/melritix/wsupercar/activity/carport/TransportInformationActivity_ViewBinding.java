/*
 * Binds TransportInformationActivity's ivAppRetuen image and tvAppTitle text fields to views under
 * a root view. The same iv_app_retuen view also gets a debouncing listener that calls the
 * activity's onViewClicked. unbind is allowed once and nulls both fields and removes the listener.
 */
package com.melritix.wsupercar.activity.carport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class TransportInformationActivity_ViewBinding implements Unbinder {
  private TransportInformationActivity target;

  /**
   * A separate reference to the clicked view, so unbind can still remove its listener after the
   * activity's field is nulled.
   */
  private View ivAppRetuenView;

  public TransportInformationActivity_ViewBinding(TransportInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransportInformationActivity_ViewBinding(final TransportInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is an ImageView and fails with the quoted description if it is not.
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
  }

  @Override
  public void unbind() {
    TransportInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;

    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
