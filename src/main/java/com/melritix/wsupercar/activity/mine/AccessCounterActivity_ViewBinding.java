/*
 * Binds the views of AccessCounterActivity. Each annotated field is looked up by id under a root
 * view and cast to its declared widget type, and unbind later clears all ten fields.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class AccessCounterActivity_ViewBinding implements Unbinder {
  private AccessCounterActivity target;

  @UiThread
  public AccessCounterActivity_ViewBinding(AccessCounterActivity target) {
    // The root is the window's decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessCounterActivity_ViewBinding(AccessCounterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or names a view of another type, and the message
    // names the field, so a layout change that drops one of these ids fails here at binding time.
    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.ev_car_type, "field 'mCarType'", EditText.class);
    target.mCarUseDistance = Utils.findRequiredViewAsType(source, R.id.ev_car_user_distance, "field 'mCarUseDistance'", EditText.class);
    target.mCarSignAddress = Utils.findRequiredViewAsType(source, R.id.ev_car_sign_address, "field 'mCarSignAddress'", EditText.class);
    // The date row is bound as a RelativeLayout, so that layout element must be one or a subclass
    // of it.
    target.mCarBirth = Utils.findRequiredViewAsType(source, R.id.rl_car_birth_time, "field 'mCarBirth'", RelativeLayout.class);
    target.mTvCarBirthTime = Utils.findRequiredViewAsType(source, R.id.tv_car_birth_time, "field 'mTvCarBirthTime'", TextView.class);
    target.mCarStatus = Utils.findRequiredViewAsType(source, R.id.et_car_status, "field 'mCarStatus'", EditText.class);
    target.mReceivePhohe = Utils.findRequiredViewAsType(source, R.id.et_car_receive_phone, "field 'mReceivePhohe'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_start_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessCounterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so code running after unbind must not use them.
    target.mAppReturn = null;
    target.mAppTitle = null;
    target.mCarType = null;
    target.mCarUseDistance = null;
    target.mCarSignAddress = null;
    target.mCarBirth = null;
    target.mTvCarBirthTime = null;
    target.mCarStatus = null;
    target.mReceivePhohe = null;
    target.mSubmit = null;
  }
}
