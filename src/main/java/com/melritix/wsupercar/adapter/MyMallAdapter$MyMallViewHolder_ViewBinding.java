/*
 * Fills the three MyMallViewHolder fields with the image, title and status views found by id in
 * one mall-order row, and clears them on unbind. A missing view, or one of the wrong class, makes
 * the constructor throw. Once unbind has run the target is null, so calling unbind again throws
 * instead of repeating the work.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MyMallAdapter$MyMallViewHolder_ViewBinding implements Unbinder {
  private MyMallAdapter.MyMallViewHolder target;

  public MyMallAdapter$MyMallViewHolder_ViewBinding(MyMallAdapter.MyMallViewHolder target,
      View source) {
    this.target = target;

    target.imgMyMall = Utils.findRequiredViewAsType(source, R.id.img_my_mall, "field 'imgMyMall'", ImageView.class);
    target.txtNameMyMallList = Utils.findRequiredViewAsType(source, R.id.txt_name_my_mall_list, "field 'txtNameMyMallList'", TextView.class);
    target.txtMyMallClick = Utils.findRequiredViewAsType(source, R.id.txt_my_mall_click, "field 'txtMyMallClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMallAdapter.MyMallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyMall = null;
    target.txtNameMyMallList = null;
    target.txtMyMallClick = null;
  }
}
