/*
 * Binds the identity verification screen's views to the activity's fields by id: back icon, title,
 * both card image views, name and ID inputs, submit button and a frame with its image. unbind sets
 * each of them back to null. Each lookup uses the required-view helper, so a missing id or a view
 * of the wrong class fails during construction instead of leaving a null field.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With no source view given, lookups search the whole window through its decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this view cannot be found or
    // cast.
    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mCardFront = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_front, "field 'mCardFront'", ImageView.class);
    target.mCardBack = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_back, "field 'mCardBack'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserName'", EditText.class);
    target.mUserAuthentication = Utils.findRequiredViewAsType(source, R.id.et_user_authentication, "field 'mUserAuthentication'", EditText.class);
    target.mSubmitUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_submit_user_info, "field 'mSubmitUserInfo'", TextView.class);
    target.flGraphic1 = Utils.findRequiredViewAsType(source, R.id.fl_graphic_1, "field 'flGraphic1'", FrameLayout.class);
    target.imgGraphic1 = Utils.findRequiredViewAsType(source, R.id.img_graphic_1, "field 'imgGraphic1'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppReturn = null;
    target.mAppTitle = null;
    target.mCardFront = null;
    target.mCardBack = null;
    target.mUserName = null;
    target.mUserAuthentication = null;
    target.mSubmitUserInfo = null;
    target.flGraphic1 = null;
    target.imgGraphic1 = null;
  }
}
