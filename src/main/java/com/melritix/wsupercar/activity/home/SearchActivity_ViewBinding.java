/*
 * Wires SearchActivity's layout fields and click handling to views found under a root view. It
 * then undoes that wiring in unbind. The constructor looks up each required view, assigns it to
 * the activity's field and routes clicks on the search, clear-history and back views to
 * onViewClicked. It keeps its own references to those three views only so that unbind can detach
 * their listeners later.
 */
package com.melritix.wsupercar.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View txtSearchView;
  private View imgClearHistoryView;

  private View imgSearchBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes ButterKnife throw at bind time instead of
    // leaving a null field.
    target.flSearchLabel = Utils.findRequiredViewAsType(source, R.id.fl_search_label, "field 'flSearchLabel'", FlowLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_history, "field 'txtClearHistory' and method 'onViewClicked'");
    target.txtClearHistory = Utils.castView(view, R.id.img_clear_history, "field 'txtClearHistory'", ImageView.class);
    imgClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txtTitleName'", TextView.class);
    // The back view has no field in the activity; only its click is bound, and the view is kept
    // here solely for unbinding.
    view = Utils.findRequiredView(source, R.id.img_search_back, "method 'onViewClicked'");
    imgSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of touching already
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSearchLabel = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.txtClearHistory = null;
    target.txtTitleName = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgClearHistoryView.setOnClickListener(null);
    imgClearHistoryView = null;
    imgSearchBackView.setOnClickListener(null);
    imgSearchBackView = null;
  }
}
