/*
 * Connects ApplyRefundActivity's annotated fields to views in the layout and sends clicks from
 * four views to its onViewClicked. The click views are kept in fields so that unbind can remove
 * their listeners. unbind also nulls the target's view fields, and a second call throws.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View btnSubRefundView;

  private View txtRefundWhyView;

  private View txtRefundStatusView;

  private View ivAppRetuenView;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgMallHead = Utils.findRequiredViewAsType(source, R.id.img_mall_head, "field 'imgMallHead'", ImageView.class);
    target.txtMallName = Utils.findRequiredViewAsType(source, R.id.txt_mall_name, "field 'txtMallName'", TextView.class);
    target.txtMallDes = Utils.findRequiredViewAsType(source, R.id.txt_mall_des, "field 'txtMallDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_refund_status, "field 'txtRefundStatus' and method 'onViewClicked'");
    target.txtRefundStatus = Utils.castView(view, R.id.txt_refund_status, "field 'txtRefundStatus'", TextView.class);
    txtRefundStatusView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refund_why, "field 'txtRefundWhy' and method 'onViewClicked'");
    target.txtRefundWhy = Utils.castView(view, R.id.txt_refund_why, "field 'txtRefundWhy'", TextView.class);
    txtRefundWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRefundMoney = Utils.findRequiredViewAsType(source, R.id.txt_refund_money, "field 'txtRefundMoney'", TextView.class);
    target.edtRefundRemark = Utils.findRequiredViewAsType(source, R.id.edt_refund_remark, "field 'edtRefundRemark'", EditText.class);
    target.rvPhotoCredentials = Utils.findRequiredViewAsType(source, R.id.rv_photo_credentials, "field 'rvPhotoCredentials'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub_refund, "field 'btnSubRefund' and method 'onViewClicked'");
    target.btnSubRefund = Utils.castView(view, R.id.btn_sub_refund, "field 'btnSubRefund'", Button.class);
    btnSubRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity; it is bound only for its click, so this field
    // holds its only reference.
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
    ApplyRefundActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgMallHead = null;
    target.txtMallName = null;
    target.txtMallDes = null;
    target.txtRefundStatus = null;
    target.txtRefundWhy = null;
    target.txtRefundMoney = null;
    target.edtRefundRemark = null;
    target.rvPhotoCredentials = null;
    target.btnSubRefund = null;

    // Listeners are removed so the views no longer hold a reference to the activity after
    // unbinding.
    txtRefundStatusView.setOnClickListener(null);
    txtRefundStatusView = null;
    txtRefundWhyView.setOnClickListener(null);
    txtRefundWhyView = null;
    btnSubRefundView.setOnClickListener(null);
    btnSubRefundView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
