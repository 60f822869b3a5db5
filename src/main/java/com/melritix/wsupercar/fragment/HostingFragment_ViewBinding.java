/*
 * Binds HostingFragment's phone field and routes clicks on the host button to onClickView, and
 * unbind releases both.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class HostingFragment_ViewBinding implements Unbinder {
  private HostingFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnClickHostView;

  public HostingFragment_ViewBinding(final HostingFragment target, View source) {
    this.target = target;

    View view;
    target.edtPhoneHost = Utils.findRequiredViewAsType(source, R.id.edt_phone_host, "field 'edtPhoneHost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_click_host, "method 'onClickView'");
    btnClickHostView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClickView receives one click per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HostingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneHost = null;

    // Detaching the listener stops it from keeping the fragment reachable after unbind.
    btnClickHostView.setOnClickListener(null);
    btnClickHostView = null;
  }
}
