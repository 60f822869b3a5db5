/*
 * Binds SearchResultActivity's title, state and list views, and sends clicks on the back view to
 * onClickView. unbind reverses all of it. The back view is kept in a field only so that its
 * listener can be removed on unbind.
 */
package com.melritix.wsupercar.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.MultiStateView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View backView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches for every id under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // A missing view or one of the wrong type makes ButterKnife throw here, so the fields are
    // never left null after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onClickView'");
    backView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind call fails fast, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.multiStateView = null;
    target.mRecyclerView = null;

    // Detaching the listener frees the anonymous class holding the activity, so the view no longer
    // keeps it reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
