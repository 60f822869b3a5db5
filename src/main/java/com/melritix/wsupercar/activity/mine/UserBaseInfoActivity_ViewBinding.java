/*
 * Connects UserBaseInfoActivity's six TextView fields to views in its layout, and has no click
 * handlers. The constructor looks up each required view by id and stores it on the activity.
 * unbind sets the fields back to null and may only be called once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  /**
   * Views are looked up from the window's decor view, so this needs the content view to be set
   * already.
   */
  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, and the error includes the field
    // name.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSex'", TextView.class);
    target.mUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mUserBirthday'", TextView.class);
    target.mUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mUserAge'", TextView.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a second unbind fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserPhone = null;
    target.mUserSex = null;
    target.mUserBirthday = null;
    target.mUserAge = null;
    target.tvAppTitle = null;
  }
}
