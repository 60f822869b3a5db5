/*
 * Connects HomePerferentialListFragment to its layout by looking up the list and the refresh
 * layout, and unbind clears both references again.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class HomePerferentialListFragment_ViewBinding implements Unbinder {
  private HomePerferentialListFragment target;

  public HomePerferentialListFragment_ViewBinding(HomePerferentialListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, instead of leaving the field null.
    target.rvHomePerferential = Utils.findRequiredViewAsType(source, R.id.rv_home_perferential, "field 'rvHomePerferential'", RecyclerView.class);
    target.srlPerferential = Utils.findRequiredViewAsType(source, R.id.srl_perferential, "field 'srlPerferential'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePerferentialListFragment target = this.target;
    // unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomePerferential = null;
    target.srlPerferential = null;
  }
}
