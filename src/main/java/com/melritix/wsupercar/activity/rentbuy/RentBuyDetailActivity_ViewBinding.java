/*
 * Connects RentBuyDetailActivity's view fields and its click handler to the views under a layout
 * root, and later undoes that link. The constructor looks up each id under the root, casts the
 * view and stores it on the activity. For seven clickable views it also attaches a debouncing
 * listener that forwards to target.onViewClicked, and keeps each of those views here. unbind() may
 * run only once: it clears the activity's view fields, removes the listeners from the kept views
 * and drops them, and a second call throws.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.youth.banner.Banner;

public class RentBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private RentBuyDetailActivity target;

  /**
   * This and the other six ...View fields exist only so unbind can remove the click listener
   * attached to that view.
   */
  private View linearRentDetailServiceView;

  private View linearRentDetailConfigView;

  private View linearRentBuyDetailLeftView;

  private View linearRentBuyDetailRightView;

  private View linearCarDetailPictureView;

  private View linearCarDetailVrView;

  private View ivAppRetuenView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * content layout must already be set, or the required lookups fail.
   */
  public RentBuyDetailActivity_ViewBinding(RentBuyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source, and the quoted description
   * names the field or method in that error; a view of a different class fails at the cast
   * instead.
   */
  public RentBuyDetailActivity_ViewBinding(final RentBuyDetailActivity target, View source) {
    this.target = target;

    target.rvRentBuyDetail = Utils.findRequiredViewAsType(source, R.id.rv_rent_buy_detail, "field 'rvRentBuyDetail'", RecyclerView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.bannerRentBuy = Utils.findRequiredViewAsType(source, R.id.banner_rent_buy, "field 'bannerRentBuy'", Banner.class);
    target.txtRentDetailName = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_name, "field 'txtRentDetailName'", TextView.class);
    target.txtRentDetailType = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_type, "field 'txtRentDetailType'", TextView.class);
    target.txtRentDetailMoney = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_money, "field 'txtRentDetailMoney'", TextView.class);
    target.txtRentDetailInstallment = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_installment, "field 'txtRentDetailInstallment'", TextView.class);
    target.txtRentDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_introduction, "field 'txtRentDetailIntroduction'", TextView.class);
    target.txtRentDetailService = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_service, "field 'txtRentDetailService'", TextView.class);
    // Reused for each clickable view: found once, cast into the activity field, kept for unbind,
    // then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.linear_rent_detail_service, "field 'linearRentDetailService' and method 'onViewClicked'");
    target.linearRentDetailService = Utils.castView(view, R.id.linear_rent_detail_service, "field 'linearRentDetailService'", LinearLayout.class);
    linearRentDetailServiceView = view;
    // DebouncingOnClickListener ignores clicks until the main thread runs a re-enable posted after
    // the previous click, so a fast double tap reaches onViewClicked once; all seven listeners
    // call the same handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRentDetailConfig = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_config, "field 'txtRentDetailConfig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_rent_detail_config, "field 'linearRentDetailConfig' and method 'onViewClicked'");
    target.linearRentDetailConfig = Utils.castView(view, R.id.linear_rent_detail_config, "field 'linearRentDetailConfig'", LinearLayout.class);
    linearRentDetailConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rent_buy_detail_left, "field 'linearRentBuyDetailLeft' and method 'onViewClicked'");
    target.linearRentBuyDetailLeft = Utils.castView(view, R.id.linear_rent_buy_detail_left, "field 'linearRentBuyDetailLeft'", LinearLayout.class);
    linearRentBuyDetailLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rent_buy_detail_right, "field 'linearRentBuyDetailRight' and method 'onViewClicked'");
    target.linearRentBuyDetailRight = Utils.castView(view, R.id.linear_rent_buy_detail_right, "field 'linearRentBuyDetailRight'", LinearLayout.class);
    linearRentBuyDetailRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car_detail_picture, "field 'linearCarDetailPicture' and method 'onViewClicked'");
    target.linearCarDetailPicture = Utils.castView(view, R.id.linear_car_detail_picture, "field 'linearCarDetailPicture'", LinearLayout.class);
    linearCarDetailPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car_detail_vr, "field 'linearCarDetailVr' and method 'onViewClicked'");
    target.linearCarDetailVr = Utils.castView(view, R.id.linear_car_detail_vr, "field 'linearCarDetailVr'", LinearLayout.class);
    linearCarDetailVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field on the activity, so it is only found as a plain View to carry
    // the listener; a missing id still throws.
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
  public void unbind() {
    RentBuyDetailActivity target = this.target;
    // target is read and nulled before anything else, so a second call sees null and throws rather
    // than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets those views be released with the activity; the
    // back arrow has no field to clear because none was assigned.
    target.rvRentBuyDetail = null;
    target.rlTitleBg = null;
    target.tvAppTitle = null;
    target.bannerRentBuy = null;
    target.txtRentDetailName = null;
    target.txtRentDetailType = null;
    target.txtRentDetailMoney = null;
    target.txtRentDetailInstallment = null;
    target.txtRentDetailIntroduction = null;
    target.txtRentDetailService = null;
    target.linearRentDetailService = null;
    target.txtRentDetailConfig = null;
    target.linearRentDetailConfig = null;
    target.linearRentBuyDetailLeft = null;
    target.linearRentBuyDetailRight = null;
    target.linearCarDetailPicture = null;
    target.linearCarDetailVr = null;

    // Each kept view loses its listener before its reference is dropped, because the anonymous
    // listener captures target and a view outliving the activity would otherwise keep it
    // reachable.
    linearRentDetailServiceView.setOnClickListener(null);
    linearRentDetailServiceView = null;
    linearRentDetailConfigView.setOnClickListener(null);
    linearRentDetailConfigView = null;
    linearRentBuyDetailLeftView.setOnClickListener(null);
    linearRentBuyDetailLeftView = null;
    linearRentBuyDetailRightView.setOnClickListener(null);
    linearRentBuyDetailRightView = null;
    linearCarDetailPictureView.setOnClickListener(null);
    linearCarDetailPictureView = null;
    linearCarDetailVrView.setOnClickListener(null);
    linearCarDetailVrView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
