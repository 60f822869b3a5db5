/*
 * Connects each of DrivingLicenceActivity's seven view fields to its layout view by id, and sets
 * them back to null on unbind. Butterknife's findRequiredViewAsType throws if a view is missing or
 * has the wrong type, with the field name in the message.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class DrivingLicenceActivity_ViewBinding implements Unbinder {
  private DrivingLicenceActivity target;

  public DrivingLicenceActivity_ViewBinding(DrivingLicenceActivity target) {
    // Searches from the window's decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingLicenceActivity_ViewBinding(DrivingLicenceActivity target, View source) {
    this.target = target;

    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mDrvingCardFront = Utils.findRequiredViewAsType(source, R.id.iv_drving_card_front, "field 'mDrvingCardFront'", ImageView.class);
    target.mDrvingCardBack = Utils.findRequiredViewAsType(source, R.id.iv_drving_card_back, "field 'mDrvingCardBack'", ImageView.class);
    target.mDrvingUserName = Utils.findRequiredViewAsType(source, R.id.et_drving_user_name, "field 'mDrvingUserName'", EditText.class);
    target.mUserDrvingId = Utils.findRequiredViewAsType(source, R.id.et_user_drving_id, "field 'mUserDrvingId'", EditText.class);
    target.mSubmitDrving = Utils.findRequiredViewAsType(source, R.id.tv_submit_user_drving, "field 'mSubmitDrving'", TextView.class);
  }

  @Override
  public void unbind() {
    DrivingLicenceActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppReturn = null;
    target.mAppTitle = null;
    target.mDrvingCardFront = null;
    target.mDrvingCardBack = null;
    target.mDrvingUserName = null;
    target.mUserDrvingId = null;
    target.mSubmitDrving = null;
  }
}
