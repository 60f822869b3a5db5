/*
 * Binds the six view fields of PayStatusActivity by resource id, each lookup failing if a view is
 * missing or of the wrong type. unbind nulls them and may be called only once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
  private PayStatusActivity target;

  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    // Searches from the window's decor view, so the ids must all be in activity_pay_success.
    this(target, target.getWindow().getDecorView());
  }

  public PayStatusActivity_ViewBinding(PayStatusActivity target, View source) {
    this.target = target;

    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mPayStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_status_icon, "field 'mPayStatusIcon'", ImageView.class);
    target.mPayStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_info, "field 'mPayStatusInfo'", TextView.class);
    target.mCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'mCloseOrder'", TextView.class);
    target.mPaySource = Utils.findRequiredViewAsType(source, R.id.tv_pay_sorce, "field 'mPaySource'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStatusActivity target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppReturn = null;
    target.mAppTitle = null;
    target.mPayStatusIcon = null;
    target.mPayStatusInfo = null;
    target.mCloseOrder = null;
    target.mPaySource = null;
  }
}
