/*
 * Connects LuckyDrawActivity's fields to its layout and sends clicks on the points label, the back
 * icon and the record link to onViewClick with the clicked view, which tells them apart by id. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. unbind clears the fields and listeners and may run only once.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  private LuckyDrawActivity target;

  private View txtLuckyDrawIntegralView;
  private View imgLuckyBackView;
  private View txtLuckyRecordView;

  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.rvLuckyView = Utils.findRequiredViewAsType(source, R.id.rv_lucky_view, "field 'rvLuckyView'", RecyclerView.class);
    target.txtLuckyDrawContent = Utils.findRequiredViewAsType(source, R.id.txt_lucky_draw_content, "field 'txtLuckyDrawContent'", TextView.class);
    // The points label is both a field and a click target, so it is found once and then cast; the
    // same view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.txt_lucky_draw_integral, "field 'txtLuckyDrawIntegral' and method 'onViewClick'");
    target.txtLuckyDrawIntegral = Utils.castView(view, R.id.txt_lucky_draw_integral, "field 'txtLuckyDrawIntegral'", TextView.class);
    txtLuckyDrawIntegralView = view;
    // The debounced listener ignores clicks that arrive before it re-enables, so a quick double
    // tap cannot open the points history twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.txtLuckyDrawWeekNum = Utils.findRequiredViewAsType(source, R.id.txt_lucky_draw_week_num, "field 'txtLuckyDrawWeekNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_lucky_back, "method 'onViewClick'");
    imgLuckyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lucky_record, "method 'onViewClick'");
    txtLuckyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLuckyView = null;
    target.txtLuckyDrawContent = null;
    target.txtLuckyDrawIntegral = null;
    target.txtLuckyDrawWeekNum = null;

    // Listeners are removed through the kept views, since the back and record views have no field
    // in the activity.
    txtLuckyDrawIntegralView.setOnClickListener(null);
    txtLuckyDrawIntegralView = null;
    imgLuckyBackView.setOnClickListener(null);
    imgLuckyBackView = null;
    txtLuckyRecordView.setOnClickListener(null);
    txtLuckyRecordView = null;
  }
}
