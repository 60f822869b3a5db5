/*
 * Butterknife-style view binder for MyCarActivity. The constructor looks up the title, the car
 * list, the hosting button and the refresh layout under the given root view and stores them on the
 * activity. It sends clicks on both the hosting button and the back image to the activity's
 * onViewClicked(View) through debounced listeners. unbind reverses this by nulling the activity
 * fields and detaching both listeners, and it may run only once.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  /**
   * Held only so unbind can remove the click listeners; the back image has no activity field of
   * its own.
   */
  private View btnGoHostingView;
  private View ivAppRetuenView;

  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found under the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rvMyCarList = Utils.findRequiredViewAsType(source, R.id.rv_my_car_list, "field 'rvMyCarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_hosting, "field 'btnGoHosting' and method 'onViewClicked'");
    target.btnGoHosting = Utils.castView(view, R.id.btn_go_hosting, "field 'btnGoHosting'", Button.class);
    btnGoHostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlMyCar = Utils.findRequiredViewAsType(source, R.id.srl_my_car, "field 'srlMyCar'", SmartRefreshLayout.class);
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
    MyCarActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvMyCarList = null;
    target.btnGoHosting = null;
    target.srlMyCar = null;

    btnGoHostingView.setOnClickListener(null);
    btnGoHostingView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
