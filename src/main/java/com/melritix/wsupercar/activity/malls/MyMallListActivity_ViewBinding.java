/*
 * Connects MyMallListActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and wires the back icon to onViewClicked through a
 * click listener that drops rapid repeat taps. unbind reverses this by nulling those fields and
 * removing the listener, and it may be called only once.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class MyMallListActivity_ViewBinding implements Unbinder {
  private MyMallListActivity target;

  private View ivAppRetuen;

  @UiThread
  public MyMallListActivity_ViewBinding(MyMallListActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMallListActivity_ViewBinding(final MyMallListActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rvMyMall = Utils.findRequiredViewAsType(source, R.id.rv_my_mall, "field 'rvMyMall'", RecyclerView.class);
    target.txtMyMallNoData = Utils.findRequiredViewAsType(source, R.id.txt_my_mall_no_data, "field 'txtMyMallNoData'", TextView.class);
    target.srlMyMall = Utils.findRequiredViewAsType(source, R.id.srl_my_mall, "field 'srlMyMall'", SmartRefreshLayout.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyMallListActivity target = this.target;
    // A second unbind finds target null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvMyMall = null;
    target.txtMyMallNoData = null;
    target.srlMyMall = null;

    ivAppRetuen.setOnClickListener(null);
    ivAppRetuen = null;
  }
}
