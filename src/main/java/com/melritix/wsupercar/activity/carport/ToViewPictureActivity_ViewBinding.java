/*
 * Binds ToViewPictureActivity's title text, radio group and RecyclerView fields to views found
 * under a root view. It also sends debounced clicks on the iv_app_retuen view to the activity's
 * onViewClicked. unbind reverses all of this once: it nulls the three fields and detaches the
 * listener.
 */
package com.melritix.wsupercar.activity.carport;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class ToViewPictureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards means the bindings are already cleared, and a second unbind
   * then throws.
   */
  private ToViewPictureActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View ivAppRetuenView;

  public ToViewPictureActivity_ViewBinding(ToViewPictureActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ToViewPictureActivity_ViewBinding(final ToViewPictureActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rgToViewPicture = Utils.findRequiredViewAsType(source, R.id.rg_to_view_picture, "field 'rgToViewPicture'", RadioGroup.class);
    target.rvToView = Utils.findRequiredViewAsType(source, R.id.rv_to_view, "field 'rvToView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToViewPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rgToViewPicture = null;
    target.rvToView = null;

    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
