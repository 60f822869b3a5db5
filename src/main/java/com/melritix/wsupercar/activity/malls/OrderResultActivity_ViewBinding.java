/*
 * Binds the exchange result screen's views into an OrderResultActivity and routes its four
 * clickable views to onViewClicked. The constructor finds each view by id under a root view, fills
 * the activity's fields, and keeps the clickable views for later. unbind clears the activity's
 * fields, detaches the click listeners, and may be called only once.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

/**
 * 兑换结果
 */

public class OrderResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private OrderResultActivity target;

  /**
   * These four View references exist only so unbind can remove the click listeners it set.
   */
  private View tvAppRightView;

  private View txtOrderResultLeftClickView;

  private View txtOrderResultRightClickView;

  private View ivAppRetuenView;

  /**
   * Searches from the decor view, so every id must be somewhere in the activity's window.
   */
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing, or that is not the expected widget class, makes Utils throw
   * during this constructor.
   */
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    // The right title text is both a field and a click target: it is found once, cast into the
    // field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    tvAppRightView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables it, which keeps a
    // double tap on "完成" from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOrderStatusType = Utils.findRequiredViewAsType(source, R.id.img_order_status_type, "field 'imgOrderStatusType'", ImageView.class);
    target.txtOrderStatusType = Utils.findRequiredViewAsType(source, R.id.txt_order_status_type, "field 'txtOrderStatusType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_order_result_left_click, "field 'txtOrderResultLeftClick' and method 'onViewClicked'");
    target.txtOrderResultLeftClick = Utils.castView(view, R.id.txt_order_result_left_click, "field 'txtOrderResultLeftClick'", TextView.class);
    txtOrderResultLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding with no listener, because this view does not appear in the activity's
    // @OnClick list.
    target.vPlace = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'vPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_order_result_right_click, "field 'txtOrderResultRightClick' and method 'onViewClicked'");
    target.txtOrderResultRightClick = Utils.castView(view, R.id.txt_order_result_right_click, "field 'txtOrderResultRightClick'", TextView.class);
    txtOrderResultRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return arrow is bound only for its click, so no castView is needed and the activity gets
    // no field for it.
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
    OrderResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in the activity that runs after
    // unbind must not touch them.
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.imgOrderStatusType = null;
    target.txtOrderStatusType = null;
    target.txtOrderResultLeftClick = null;
    target.vPlace = null;
    target.txtOrderResultRightClick = null;

    // Clearing each listener drops the view's reference to the anonymous listener that captures
    // the activity.
    tvAppRightView.setOnClickListener(null);
    tvAppRightView = null;
    txtOrderResultLeftClickView.setOnClickListener(null);
    txtOrderResultLeftClickView = null;
    txtOrderResultRightClickView.setOnClickListener(null);
    txtOrderResultRightClickView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
