/*
 * Fills and clears the three view fields of a HomePerferentialHolder. The constructor looks up
 * each view in source by its id and casts it to the field's type. unbind sets the fields back to
 * null so the holder stops referencing the views. Each binding can be unbound only once.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class HomePerferentialListAdapter$HomePerferentialHolder_ViewBinding implements Unbinder {
  private HomePerferentialListAdapter.HomePerferentialHolder target;

  @UiThread
  public HomePerferentialListAdapter$HomePerferentialHolder_ViewBinding(
      HomePerferentialListAdapter.HomePerferentialHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted field name is used in that error message.
    target.imgLeaseItem = Utils.findRequiredViewAsType(source, R.id.img_lease_item, "field 'imgLeaseItem'", ImageView.class);
    target.txtLeaseNameItem = Utils.findRequiredViewAsType(source, R.id.txt_lease_name_item, "field 'txtLeaseNameItem'", TextView.class);
    target.txtLeaseDataItem = Utils.findRequiredViewAsType(source, R.id.txt_lease_data_item, "field 'txtLeaseDataItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePerferentialListAdapter.HomePerferentialHolder target = this.target;
    // A second unbind finds target already null and throws, which is how the one-unbind rule is
    // enforced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is reached, target holds the local copy, so its fields can still be cleared after
    // this.target is nulled.
    target.imgLeaseItem = null;
    target.txtLeaseNameItem = null;
    target.txtLeaseDataItem = null;
  }
}
