/*
 * Binds InstallmentActivity's views and click handlers from a root view and releases them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id, casts it to its field's type, stores it on the target and keeps
 * its own reference to every clickable view. Each click is passed to target.onViewClicked through
 * a DebouncingOnClickListener. unbind clears the target's fields and these listeners, and it may
 * run only once.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class InstallmentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private InstallmentActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener after the target's fields
   * are cleared.
   */
  private View txtLeftDayView;
  private View txtCenterDayView;
  private View txtRightDayView;
  private View txtPayInstallmentView;
  private View txtPayDetailInstallmentView;
  private View ivAppRetuenView;

  @UiThread
  public InstallmentActivity_ViewBinding(InstallmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallmentActivity_ViewBinding(final InstallmentActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // the id is missing from the layout or has another type.
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.txt_left_day, "field 'txtLeftDay' and method 'onViewClicked'");
    target.txtLeftDay = Utils.castView(view, R.id.txt_left_day, "field 'txtLeftDay'", TextView.class);
    txtLeftDayView = view;
    // A debounced listener drops taps that come in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_center_day, "field 'txtCenterDay' and method 'onViewClicked'");
    target.txtCenterDay = Utils.castView(view, R.id.txt_center_day, "field 'txtCenterDay'", TextView.class);
    txtCenterDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right_day, "field 'txtRightDay' and method 'onViewClicked'");
    target.txtRightDay = Utils.castView(view, R.id.txt_right_day, "field 'txtRightDay'", TextView.class);
    txtRightDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPayMoneyInstallment = Utils.findRequiredViewAsType(source, R.id.txt_pay_money_installment, "field 'txtPayMoneyInstallment'", TextView.class);
    target.txtLastTime = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'txtLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_pay_installment, "field 'txtPayInstallment' and method 'onViewClicked'");
    target.txtPayInstallment = Utils.castView(view, R.id.txt_pay_installment, "field 'txtPayInstallment'", TextView.class);
    txtPayInstallmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay_detail_installment, "field 'txtPayDetailInstallment' and method 'onViewClicked'");
    target.txtPayDetailInstallment = Utils.castView(view, R.id.txt_pay_detail_installment, "field 'txtPayDetailInstallment'", TextView.class);
    txtPayDetailInstallmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field on the activity, so only the view is kept, for unbind.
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
  @CallSuper
  public void unbind() {
    InstallmentActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound on the activity, then detaches and drops each click listener added
    // by this binding.
    target.rlTitleBg = null;
    target.tvAppTitle = null;
    target.txtLeftDay = null;
    target.txtCenterDay = null;
    target.txtRightDay = null;
    target.txtPayMoneyInstallment = null;
    target.txtLastTime = null;
    target.txtPayInstallment = null;
    target.txtPayDetailInstallment = null;

    txtLeftDayView.setOnClickListener(null);
    txtLeftDayView = null;
    txtCenterDayView.setOnClickListener(null);
    txtCenterDayView = null;
    txtRightDayView.setOnClickListener(null);
    txtRightDayView = null;
    txtPayInstallmentView.setOnClickListener(null);
    txtPayInstallmentView = null;
    txtPayDetailInstallmentView.setOnClickListener(null);
    txtPayDetailInstallmentView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
