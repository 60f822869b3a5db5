/*
 * Wires the nine views of one my-car list row into the MyCarViewHolder fields, then releases them
 * on unbind. The constructor looks up each view by id in the inflated row and checks its class. If
 * one is missing or of the wrong type, it throws an error that names the field. unbind nulls every
 * field and drops the held target, so a second unbind call throws.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MyCarAdapter$MyCarViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MyCarAdapter.MyCarViewHolder target;

  public MyCarAdapter$MyCarViewHolder_ViewBinding(MyCarAdapter.MyCarViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent from the row or
    // the view is not of the requested class.
    target.txtMyCarName = Utils.findRequiredViewAsType(source, R.id.txt_my_car_name, "field 'txtMyCarName'", TextView.class);
    target.txtMyCarIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_my_car_introduction, "field 'txtMyCarIntroduction'", TextView.class);
    target.txtMyCarMoney = Utils.findRequiredViewAsType(source, R.id.txt_my_car_money, "field 'txtMyCarMoney'", TextView.class);
    target.txtMyCarAllMoney = Utils.findRequiredViewAsType(source, R.id.txt_my_car_all_money, "field 'txtMyCarAllMoney'", TextView.class);
    target.txtMyCarPay = Utils.findRequiredViewAsType(source, R.id.txt_my_car_pay, "field 'txtMyCarPay'", TextView.class);
    target.txtMyCarTime = Utils.findRequiredViewAsType(source, R.id.txt_my_car_time, "field 'txtMyCarTime'", TextView.class);
    target.txtMyCarType = Utils.findRequiredViewAsType(source, R.id.txt_my_car_type, "field 'txtMyCarType'", TextView.class);
    target.imgMyCarItem = Utils.findRequiredViewAsType(source, R.id.img_my_car_item, "field 'imgMyCarItem'", ImageView.class);
    target.txtMyCarType2 = Utils.findRequiredViewAsType(source, R.id.txt_my_car_type_2, "field 'txtMyCarType2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarAdapter.MyCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails the check
    // above instead of running twice.
    this.target = null;

    target.txtMyCarName = null;
    target.txtMyCarIntroduction = null;
    target.txtMyCarMoney = null;
    target.txtMyCarAllMoney = null;
    target.txtMyCarPay = null;
    target.txtMyCarTime = null;
    target.txtMyCarType = null;
    target.imgMyCarItem = null;
    target.txtMyCarType2 = null;
  }
}
