/*
 * Connects SignInActivity to its layout: the constructor finds each annotated view id under a root
 * view, stores it in the activity's field, and throws when an id is missing or the view has the
 * wrong type. Five views get click listeners that forward to onViewClicked, and those views are
 * kept here so unbind can detach them. unbind clears every field and listener, and it may run only
 * once per binding.
 */
package com.melritix.wsupercar.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private SignInActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove the listeners.
   */
  private View txtClickSignView;
  private View imgSignAdvView;
  private View ivAppRetuenView;
  private View txtGoIntegralListView;
  private View txtSignMoreView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    // This view is both a field and a click target, so it is first found untyped, then cast, and
    // the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_click_sign, "field 'txtClickSign' and method 'onViewClicked'");
    target.txtClickSign = Utils.castView(view, R.id.txt_click_sign, "field 'txtClickSign'", TextView.class);
    txtClickSignView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // day slot stops binding with an exception.
    target.linearSign1 = Utils.findRequiredViewAsType(source, R.id.linear_sign_1, "field 'linearSign1'", LinearLayout.class);
    target.imgSign1 = Utils.findRequiredViewAsType(source, R.id.img_sign_1, "field 'imgSign1'", ImageView.class);
    target.imgSignOk1 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_1, "field 'imgSignOk1'", ImageView.class);
    target.txtSign1 = Utils.findRequiredViewAsType(source, R.id.txt_sign_1, "field 'txtSign1'", TextView.class);
    target.imgSign2 = Utils.findRequiredViewAsType(source, R.id.img_sign_2, "field 'imgSign2'", ImageView.class);
    target.imgSignOk2 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_2, "field 'imgSignOk2'", ImageView.class);
    target.txtSign2 = Utils.findRequiredViewAsType(source, R.id.txt_sign_2, "field 'txtSign2'", TextView.class);
    target.linearSign2 = Utils.findRequiredViewAsType(source, R.id.linear_sign_2, "field 'linearSign2'", LinearLayout.class);
    target.imgSign3 = Utils.findRequiredViewAsType(source, R.id.img_sign_3, "field 'imgSign3'", ImageView.class);
    target.imgSignOk3 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_3, "field 'imgSignOk3'", ImageView.class);
    target.txtSign3 = Utils.findRequiredViewAsType(source, R.id.txt_sign_3, "field 'txtSign3'", TextView.class);
    target.linearSign3 = Utils.findRequiredViewAsType(source, R.id.linear_sign_3, "field 'linearSign3'", LinearLayout.class);
    target.imgSign4 = Utils.findRequiredViewAsType(source, R.id.img_sign_4, "field 'imgSign4'", ImageView.class);
    target.imgSignOk4 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_4, "field 'imgSignOk4'", ImageView.class);
    target.txtSign4 = Utils.findRequiredViewAsType(source, R.id.txt_sign_4, "field 'txtSign4'", TextView.class);
    target.linearSign4 = Utils.findRequiredViewAsType(source, R.id.linear_sign_4, "field 'linearSign4'", LinearLayout.class);
    target.imgSign5 = Utils.findRequiredViewAsType(source, R.id.img_sign_5, "field 'imgSign5'", ImageView.class);
    target.imgSignOk5 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_5, "field 'imgSignOk5'", ImageView.class);
    target.txtSign5 = Utils.findRequiredViewAsType(source, R.id.txt_sign_5, "field 'txtSign5'", TextView.class);
    target.linearSign5 = Utils.findRequiredViewAsType(source, R.id.linear_sign_5, "field 'linearSign5'", LinearLayout.class);
    target.imgSign6 = Utils.findRequiredViewAsType(source, R.id.img_sign_6, "field 'imgSign6'", ImageView.class);
    target.imgSignOk6 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_6, "field 'imgSignOk6'", ImageView.class);
    target.txtSign6 = Utils.findRequiredViewAsType(source, R.id.txt_sign_6, "field 'txtSign6'", TextView.class);
    target.linearSign6 = Utils.findRequiredViewAsType(source, R.id.linear_sign_6, "field 'linearSign6'", LinearLayout.class);
    target.imgSign7 = Utils.findRequiredViewAsType(source, R.id.img_sign_7, "field 'imgSign7'", ImageView.class);
    target.imgSignOk7 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_7, "field 'imgSignOk7'", ImageView.class);
    target.txtSign7 = Utils.findRequiredViewAsType(source, R.id.txt_sign_7, "field 'txtSign7'", TextView.class);
    target.linearSign7 = Utils.findRequiredViewAsType(source, R.id.linear_sign_7, "field 'linearSign7'", LinearLayout.class);
    // Like the sign button, the banner is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.img_sign_adv, "field 'imgSignAdv' and method 'onViewClicked'");
    target.imgSignAdv = Utils.castView(view, R.id.img_sign_adv, "field 'imgSignAdv'", ImageView.class);
    imgSignAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvIntegralExchange = Utils.findRequiredViewAsType(source, R.id.rv_integral_exchange, "field 'rvIntegralExchange'", RecyclerView.class);
    // The back button, the integral-list link and the more link are click targets only, so no
    // activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_go_integral_list, "method 'onViewClicked'");
    txtGoIntegralListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_more, "method 'onViewClicked'");
    txtSignMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's views.
    SignInActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding views after unbind.
    target.tvAppTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.txtClickSign = null;
    target.linearSign1 = null;
    target.imgSign1 = null;
    target.imgSignOk1 = null;
    target.txtSign1 = null;
    target.imgSign2 = null;
    target.imgSignOk2 = null;
    target.txtSign2 = null;
    target.linearSign2 = null;
    target.imgSign3 = null;
    target.imgSignOk3 = null;
    target.txtSign3 = null;
    target.linearSign3 = null;
    target.imgSign4 = null;
    target.imgSignOk4 = null;
    target.txtSign4 = null;
    target.linearSign4 = null;
    target.imgSign5 = null;
    target.imgSignOk5 = null;
    target.txtSign5 = null;
    target.linearSign5 = null;
    target.imgSign6 = null;
    target.imgSignOk6 = null;
    target.txtSign6 = null;
    target.linearSign6 = null;
    target.imgSign7 = null;
    target.imgSignOk7 = null;
    target.txtSign7 = null;
    target.linearSign7 = null;
    target.imgSignAdv = null;
    target.rvIntegralExchange = null;

    // Removing the listeners stops later clicks from reaching an unbound activity.
    txtClickSignView.setOnClickListener(null);
    txtClickSignView = null;
    imgSignAdvView.setOnClickListener(null);
    imgSignAdvView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    txtGoIntegralListView.setOnClickListener(null);
    txtGoIntegralListView = null;
    txtSignMoreView.setOnClickListener(null);
    txtSignMoreView = null;
  }
}
