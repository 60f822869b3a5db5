/*
 * Connects MineFragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id in source, casts it into the matching fragment field, and
 * installs a debouncing listener that forwards clicks to MineFragment.onClick for seven ids. It
 * keeps those seven views so unbind can detach their listeners. unbind clears the fragment's view
 * fields and every listener, and may run once per binding.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * These seven views are kept only so unbind can remove their click listeners. The trip, about
   * and quite rows have no fragment field of their own.
   */
  private View imgUserHeaderView;

  private View tvUserResidueMoneyView;

  private View linearUnverifiedView;

  private View linearUseCarNoticeView;

  private View linearTripView;

  private View linearAboutView;

  private View linearQuiteView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is absent
    // from source, so every listed id must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.img_user_header, "field 'mUserHeader' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not an ImageView.
    target.mUserHeader = Utils.castView(view, R.id.img_user_header, "field 'mUserHeader'", ImageView.class);
    imgUserHeaderView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields get no listener.
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_residue_money, "field 'mUserResidueMoney' and method 'onClick'");
    target.mUserResidueMoney = Utils.castView(view, R.id.tv_user_residue_money, "field 'mUserResidueMoney'", TextView.class);
    tvUserResidueMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.tv_consumption_money, "field 'mConsumptionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_unverified, "field 'mUnverified' and method 'onClick'");
    target.mUnverified = Utils.castView(view, R.id.linear_unverified, "field 'mUnverified'", LinearLayout.class);
    linearUnverifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_use_car_notice, "field 'mUseCarNotice' and method 'onClick'");
    target.mUseCarNotice = Utils.castView(view, R.id.linear_use_car_notice, "field 'mUseCarNotice'", LinearLayout.class);
    linearUseCarNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clickable rows without a fragment field are still looked up, so their clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.linear_trip, "method 'onClick'");
    linearTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about, "method 'onClick'");
    linearAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_quite, "method 'onClick'");
    linearQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that has been torn
    // down.
    target.mUserHeader = null;
    target.mUserPhone = null;
    target.txtUserName = null;
    target.mUserResidueMoney = null;
    target.mConsumptionMoney = null;
    target.mUnverified = null;
    target.mUseCarNotice = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    imgUserHeaderView.setOnClickListener(null);
    imgUserHeaderView = null;
    tvUserResidueMoneyView.setOnClickListener(null);
    tvUserResidueMoneyView = null;
    linearUnverifiedView.setOnClickListener(null);
    linearUnverifiedView = null;
    linearUseCarNoticeView.setOnClickListener(null);
    linearUseCarNoticeView = null;
    linearTripView.setOnClickListener(null);
    linearTripView = null;
    linearAboutView.setOnClickListener(null);
    linearAboutView = null;
    linearQuiteView.setOnClickListener(null);
    linearQuiteView = null;
  }
}
