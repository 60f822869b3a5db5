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
  private MineFragment target;

  /**
   * Each of these fields keeps a clicked view, so unbind can detach its listener.
   */
  private View view7f080185;

  private View view7f08040b;

  private View view7f0801ea;

  private View view7f0801eb;

  private View view7f0801e9;

  private View view7f0801b7;

  private View view7f0801d8;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id. Every bound
    // id must therefore exist in fragment_mine.
    view = Utils.findRequiredView(source, R.id.img_user_header, "field 'mUserHeader' and method 'onClick'");
    target.mUserHeader = Utils.castView(view, R.id.img_user_header, "field 'mUserHeader'", ImageView.class);
    view7f080185 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not open
    // two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_residue_money, "field 'mUserResidueMoney' and method 'onClick'");
    target.mUserResidueMoney = Utils.castView(view, R.id.tv_user_residue_money, "field 'mUserResidueMoney'", TextView.class);
    view7f08040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.tv_consumption_money, "field 'mConsumptionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_unverified, "field 'mUnverified' and method 'onClick'");
    target.mUnverified = Utils.castView(view, R.id.linear_unverified, "field 'mUnverified'", LinearLayout.class);
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_use_car_notice, "field 'mUseCarNotice' and method 'onClick'");
    target.mUseCarNotice = Utils.castView(view, R.id.linear_use_car_notice, "field 'mUseCarNotice'", LinearLayout.class);
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These clickable views have no matching field in the fragment. They are only kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.linear_trip, "method 'onClick'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about, "method 'onClick'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_quite, "method 'onClick'");
    view7f0801d8 = view;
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
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer point into the released layout.
    target.mUserHeader = null;
    target.mUserPhone = null;
    target.txtUserName = null;
    target.mUserResidueMoney = null;
    target.mConsumptionMoney = null;
    target.mUnverified = null;
    target.mUseCarNotice = null;

    // Listeners are removed because each one holds a reference to the fragment.
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f08040b.setOnClickListener(null);
    view7f08040b = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
