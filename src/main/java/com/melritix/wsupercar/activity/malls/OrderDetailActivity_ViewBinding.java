/*
 * Binds the order detail screen's views into an OrderDetailActivity and wires its clickable views
 * to that activity's onViewClicked. The constructor looks up each view by resource id under a root
 * view and stores it in the activity's fields. It keeps its own references to the clickable views
 * so that unbind can detach their listeners. Construction must come first: unbind relies on the
 * fields the constructor filled, and a second unbind throws.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

/**
 * Construction performs the whole binding at once; unbind reverses it exactly once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; unbind sets it to null, and that null
   * is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is stored here as a plain View so unbind can remove its listener without
   * going back to the activity's fields.
   */
  private View txtOrderDetailClick1View;

  private View txtOrderDetailClick2View;

  private View txtOrderDetailClick3View;

  private View txtOrderDetailClick4View;

  private View txtOrderDetailStyleView;

  /**
   * The return view is stored only here, because the activity has no field for it; only its click
   * listener is bound.
   */
  private View ivAppRetuenView;

  /**
   * Uses the window's decor view as the search root, so every id must appear somewhere in the
   * activity's inflated window.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes ButterKnife's Utils throw, so the layout must
   * contain every id listed here with the matching widget type.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgLogisticsHead = Utils.findRequiredViewAsType(source, R.id.img_logistics_head, "field 'imgLogisticsHead'", ImageView.class);
    target.txtLogisticsType = Utils.findRequiredViewAsType(source, R.id.txt_logistics_type, "field 'txtLogisticsType'", TextView.class);
    target.txtLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.txt_logistics_address, "field 'txtLogisticsAddress'", TextView.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtMallAddress = Utils.findRequiredViewAsType(source, R.id.txt_mall_address, "field 'txtMallAddress'", TextView.class);
    target.imgMallHead = Utils.findRequiredViewAsType(source, R.id.img_mall_head, "field 'imgMallHead'", ImageView.class);
    target.txtMallName = Utils.findRequiredViewAsType(source, R.id.txt_mall_name, "field 'txtMallName'", TextView.class);
    target.txtMallDes = Utils.findRequiredViewAsType(source, R.id.txt_mall_des, "field 'txtMallDes'", TextView.class);
    target.txtOrderDetailAll = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_all, "field 'txtOrderDetailAll'", TextView.class);
    // Clickable views follow four steps: find the view once, cast it into the activity's field,
    // keep the raw view, then attach the listener. The description string names both the field and
    // the method so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_1, "field 'txtOrderDetailClick1' and method 'onViewClicked'");
    target.txtOrderDetailClick1 = Utils.castView(view, R.id.txt_order_detail_click_1, "field 'txtOrderDetailClick1'", TextView.class);
    txtOrderDetailClick1View = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same activity method with the view itself, so the
        // activity has to tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_2, "field 'txtOrderDetailClick2' and method 'onViewClicked'");
    target.txtOrderDetailClick2 = Utils.castView(view, R.id.txt_order_detail_click_2, "field 'txtOrderDetailClick2'", TextView.class);
    txtOrderDetailClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_3, "field 'txtOrderDetailClick3' and method 'onViewClicked'");
    target.txtOrderDetailClick3 = Utils.castView(view, R.id.txt_order_detail_click_3, "field 'txtOrderDetailClick3'", TextView.class);
    txtOrderDetailClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_4, "field 'txtOrderDetailClick4' and method 'onViewClicked'");
    target.txtOrderDetailClick4 = Utils.castView(view, R.id.txt_order_detail_click_4, "field 'txtOrderDetailClick4'", TextView.class);
    txtOrderDetailClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_num, "field 'txtOrderDetailNum'", TextView.class);
    target.txtOrderDetailIntegral = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_integral, "field 'txtOrderDetailIntegral'", TextView.class);
    target.txtOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_time, "field 'txtOrderDetailTime'", TextView.class);
    target.txtOrderDetailRemark = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_remark, "field 'txtOrderDetailRemark'", TextView.class);
    // The style text is both a bound field and a click target, handled the same way as the four
    // click texts above.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_style, "field 'txtOrderDetailStyle' and method 'onViewClicked'");
    target.txtOrderDetailStyle = Utils.castView(view, R.id.txt_order_detail_style, "field 'txtOrderDetailStyle'", TextView.class);
    txtOrderDetailStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearOrderDetailLog = Utils.findRequiredViewAsType(source, R.id.linear_order_detail_log, "field 'linearOrderDetailLog'", LinearLayout.class);
    target.cvGoodsDetailLog = Utils.findRequiredViewAsType(source, R.id.cv_goods_detail_log, "field 'cvGoodsDetailLog'", CardView.class);
    target.linearGoodsDetailFun = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_fun, "field 'linearGoodsDetailFun'", LinearLayout.class);
    target.linearOrderDetailRemark = Utils.findRequiredViewAsType(source, R.id.linear_order_detail_remark, "field 'linearOrderDetailRemark'", LinearLayout.class);
    // Unlike the views above, no castView is done here: the return button is required to exist but
    // is never assigned to the activity.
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
    OrderDetailActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even a partly failed unbind cannot be
    // repeated.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any later use of
    // these fields in the activity will throw a NullPointerException.
    target.tvAppTitle = null;
    target.imgLogisticsHead = null;
    target.txtLogisticsType = null;
    target.txtLogisticsAddress = null;
    target.txtAddressName = null;
    target.txtMallAddress = null;
    target.imgMallHead = null;
    target.txtMallName = null;
    target.txtMallDes = null;
    target.txtOrderDetailAll = null;
    target.txtOrderDetailClick1 = null;
    target.txtOrderDetailClick2 = null;
    target.txtOrderDetailClick3 = null;
    target.txtOrderDetailClick4 = null;
    target.txtOrderDetailNum = null;
    target.txtOrderDetailIntegral = null;
    target.txtOrderDetailTime = null;
    target.txtOrderDetailRemark = null;
    target.txtOrderDetailStyle = null;
    target.linearOrderDetailLog = null;
    target.cvGoodsDetailLog = null;
    target.linearGoodsDetailFun = null;
    target.linearOrderDetailRemark = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity; the stored view reference is dropped afterwards.
    txtOrderDetailClick1View.setOnClickListener(null);
    txtOrderDetailClick1View = null;
    txtOrderDetailClick2View.setOnClickListener(null);
    txtOrderDetailClick2View = null;
    txtOrderDetailClick3View.setOnClickListener(null);
    txtOrderDetailClick3View = null;
    txtOrderDetailClick4View.setOnClickListener(null);
    txtOrderDetailClick4View = null;
    txtOrderDetailStyleView.setOnClickListener(null);
    txtOrderDetailStyleView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
