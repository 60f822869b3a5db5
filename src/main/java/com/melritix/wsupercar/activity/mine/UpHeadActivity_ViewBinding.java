/*
 * Connects UpHeadActivity's three image fields to views in its layout and sends clicks on the back
 * and more views to onViewClicked through debouncing listeners. The two clickable views are kept
 * so unbind can remove their listeners. unbind clears all of these references and fails on a
 * second call.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class UpHeadActivity_ViewBinding implements Unbinder {
  private UpHeadActivity target;

  private View imgUpHeadBackView;
  private View imgUpHeadMoreView;

  /**
   * Views are looked up from the window's decor view, so this needs the content view to be set
   * already.
   */
  public UpHeadActivity_ViewBinding(UpHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpHeadActivity_ViewBinding(final UpHeadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_up_head_back, "field 'imgUpHeadBack' and method 'onViewClicked'");
    target.imgUpHeadBack = Utils.castView(view, R.id.img_up_head_back, "field 'imgUpHeadBack'", ImageView.class);
    imgUpHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up_head_more, "field 'imgUpHeadMore' and method 'onViewClicked'");
    target.imgUpHeadMore = Utils.castView(view, R.id.img_up_head_more, "field 'imgUpHeadMore'", ImageView.class);
    imgUpHeadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUpHead = Utils.findRequiredViewAsType(source, R.id.img_up_head, "field 'imgUpHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpHeadActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpHeadBack = null;
    target.imgUpHeadMore = null;
    target.imgUpHead = null;

    // Detaching the listeners lets go of the activity held by the anonymous listeners.
    imgUpHeadBackView.setOnClickListener(null);
    imgUpHeadBackView = null;
    imgUpHeadMoreView.setOnClickListener(null);
    imgUpHeadMoreView = null;
  }
}
