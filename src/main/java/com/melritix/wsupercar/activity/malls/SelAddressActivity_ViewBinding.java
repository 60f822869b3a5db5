/*
 * Binds the address form's views into a SelAddressActivity and routes its two clickable views to
 * onViewClicked. The constructor finds each view by id under a root view and fills the activity's
 * fields. It keeps the two clickable views so that unbind can detach their listeners. unbind may
 * run only once.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class SelAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set for the whole time the binding is live; unbind nulls it, and the next unbind sees that
   * null and throws.
   */
  private SelAddressActivity target;

  /**
   * Only the two clickable views are kept here; the text fields need no cleanup beyond nulling the
   * activity's fields.
   */
  private View tvAppRightView;

  private View ivAppRetuenView;

  public SelAddressActivity_ViewBinding(SelAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws during construction if any listed id is missing under source or is the wrong widget
   * class, so the layout and these types must stay in step.
   */
  public SelAddressActivity_ViewBinding(final SelAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    tvAppRightView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables it, so a quick
    // double tap on "完成" sends the address only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtClearTitle = Utils.findRequiredViewAsType(source, R.id.txt_clear_title, "field 'txtClearTitle'", TextView.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    // The EditTexts are typed as EditText so the activity can attach text watchers and read their
    // text.
    target.edtAddressName = Utils.findRequiredViewAsType(source, R.id.edt_address_name, "field 'edtAddressName'", EditText.class);
    target.txtAddressPhone = Utils.findRequiredViewAsType(source, R.id.txt_address_phone, "field 'txtAddressPhone'", TextView.class);
    target.edtAddressPhone = Utils.findRequiredViewAsType(source, R.id.edt_address_phone, "field 'edtAddressPhone'", EditText.class);
    target.txtAddressAddress = Utils.findRequiredViewAsType(source, R.id.txt_address_address, "field 'txtAddressAddress'", TextView.class);
    target.edtAddressAddress = Utils.findRequiredViewAsType(source, R.id.edt_address_address, "field 'edtAddressAddress'", EditText.class);
    // The return arrow is bound only for its click, so the activity has no field for it.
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
  public void unbind() {
    SelAddressActivity target = this.target;
    // Prevents a second unbind from reaching the setOnClickListener calls on the already-nulled
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.txtClearTitle = null;
    target.txtAddressName = null;
    target.edtAddressName = null;
    target.txtAddressPhone = null;
    target.edtAddressPhone = null;
    target.txtAddressAddress = null;
    target.edtAddressAddress = null;

    // Removing the listeners drops the views' references to the listeners, which capture the
    // activity.
    tvAppRightView.setOnClickListener(null);
    tvAppRightView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
