/*
 * Connects RentBuyListActivity's view fields and its onViewClicked handler to the views under a
 * layout root, and undoes that in unbind. The constructor looks up each id, assigns the activity's
 * fields, and gives three views a debouncing listener that forwards to onViewClicked: the
 * title-bar right text, the back arrow and the introduction text. It keeps those three views so
 * unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.youth.banner.Banner;

public class RentBuyListActivity_ViewBinding implements Unbinder {
  private RentBuyListActivity target;

  /**
   * These three fields exist so unbind can clear the listeners, which capture the activity.
   */
  private View tvAppRightView;

  private View ivAppRetuenView;

  private View txtRentBuyIntroduceView;

  /**
   * Searches the activity's decor view, so the content layout must already be set, or the required
   * lookups throw.
   */
  public RentBuyListActivity_ViewBinding(RentBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentBuyListActivity_ViewBinding(final RentBuyListActivity target, View source) {
    this.target = target;

    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    tvAppRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rvRentBuy = Utils.findRequiredViewAsType(source, R.id.rv_rent_buy, "field 'rvRentBuy'", RecyclerView.class);
    target.bannerRentBuyList = Utils.findRequiredViewAsType(source, R.id.banner_rent_buy_list, "field 'bannerRentBuyList'", Banner.class);
    target.flRentBuyNoData = Utils.findRequiredViewAsType(source, R.id.fl_rent_buy_no_data, "field 'flRentBuyNoData'", FrameLayout.class);
    // The back arrow and introduction text have no fields on the activity; they are found only to
    // carry the click handler, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rent_buy_introduce, "method 'onViewClicked'");
    txtRentBuyIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentBuyListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rlTitleBg = null;
    target.rvRentBuy = null;
    target.bannerRentBuyList = null;
    target.flRentBuyNoData = null;

    // Listeners are removed before the references are dropped, so these views no longer reach the
    // activity through them.
    tvAppRightView.setOnClickListener(null);
    tvAppRightView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    txtRentBuyIntroduceView.setOnClickListener(null);
    txtRentBuyIntroduceView = null;
  }
}
