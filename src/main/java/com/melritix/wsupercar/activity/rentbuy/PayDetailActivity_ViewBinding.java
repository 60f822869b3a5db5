/*
 * Butterknife-style binder for PayDetailActivity. The constructor finds the title, the four
 * summary text views and the detail RecyclerView under the root view and assigns them to the
 * activity. It routes clicks on the back image to the no-argument onViewClicked through a
 * debounced listener. unbind nulls those fields and detaches the listener, and it can be called
 * only once.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  /**
   * Kept only so unbind can clear the back image's listener.
   */
  private View ivAppRetuenView;

  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.txtNamePayDetail = Utils.findRequiredViewAsType(source, R.id.txt_name_pay_detail, "field 'txtNamePayDetail'", TextView.class);
    target.txtAllMoneyPayDetail = Utils.findRequiredViewAsType(source, R.id.txt_all_money_pay_detail, "field 'txtAllMoneyPayDetail'", TextView.class);
    target.txtMonthMoneyPayDetail = Utils.findRequiredViewAsType(source, R.id.txt_month_money_pay_detail, "field 'txtMonthMoneyPayDetail'", TextView.class);
    target.txtDayPayDetail = Utils.findRequiredViewAsType(source, R.id.txt_day_pay_detail, "field 'txtDayPayDetail'", TextView.class);
    target.rvPayDetail = Utils.findRequiredViewAsType(source, R.id.rv_pay_detail, "field 'rvPayDetail'", RecyclerView.class);
    // findRequiredView fails instead of returning null when the id is missing, so the layout must
    // contain the back image.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.txtNamePayDetail = null;
    target.txtAllMoneyPayDetail = null;
    target.txtMonthMoneyPayDetail = null;
    target.txtDayPayDetail = null;
    target.rvPayDetail = null;

    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
