/*
 * Butter Knife binding for WelcomeActivity: looks up the background image, the ad image and the
 * skip text by id, assigns them into the activity, and routes clicks on the skip view to
 * onViewClicked. The skip view is kept in skipView so that unbind can remove its listener as well
 * as clear the fields.
 */
package com.melritix.wsupercar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View skipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.imageWelcomeBg = Utils.findRequiredViewAsType(source, R.id.image_welcome_bg, "field 'imageWelcomeBg'", ImageView.class);
    target.ivWelcomeAd = Utils.findRequiredViewAsType(source, R.id.image_welocme_ad, "field 'ivWelcomeAd'", GifImageView.class);
    // One lookup serves both the field and the click binding, so the same view is cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_welocme_skip, "field 'tvWelcomeSkip' and method 'onViewClicked'");
    target.tvWelcomeSkip = Utils.castView(view, R.id.tv_welocme_skip, "field 'tvWelcomeSkip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, which
    // limits double taps on skip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageWelcomeBg = null;
    target.ivWelcomeAd = null;
    target.tvWelcomeSkip = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
