/*
 * Binds the two text views of one address row into an OpenAddressViewHolder, throwing with the
 * field's name if either id is missing or the view has another type. unbind nulls both fields and
 * drops the target, so a second call throws.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class OpenAddressAdapter$OpenAddressViewHolder_ViewBinding implements Unbinder {
  private OpenAddressAdapter.OpenAddressViewHolder target;

  public OpenAddressAdapter$OpenAddressViewHolder_ViewBinding(
      OpenAddressAdapter.OpenAddressViewHolder target, View source) {
    this.target = target;

    target.txtAddressItem = Utils.findRequiredViewAsType(source, R.id.txt_address_item, "field 'txtAddressItem'", TextView.class);
    target.txtTheAddressItem = Utils.findRequiredViewAsType(source, R.id.txt_the_address_item, "field 'txtTheAddressItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAddressAdapter.OpenAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddressItem = null;
    target.txtTheAddressItem = null;
  }
}
