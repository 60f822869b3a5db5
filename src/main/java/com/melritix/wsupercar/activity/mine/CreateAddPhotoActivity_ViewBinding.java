/*
 * Finds CreateAddPhotoActivity's five views by id under a root view and stores them in its fields.
 * It attaches debouncing click listeners to the back icon, the right title text and the add row.
 * All three listeners call onViewClicked, which uses the view id to choose what to do. unbind
 * clears the fields, removes the three listeners, and can run only once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class CreateAddPhotoActivity_ViewBinding implements Unbinder {
  private CreateAddPhotoActivity target;

  /**
   * The three clickable views are also kept here so unbind can remove their listeners.
   */
  private View ivAppRetuenView;

  private View tvAppRightView;

  private View rlAddPhotoView;

  public CreateAddPhotoActivity_ViewBinding(CreateAddPhotoActivity target) {
    // Uses the decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAddPhotoActivity_ViewBinding(final CreateAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are looked up and type-checked in one step.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    tvAppRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_photo, "field 'rlAddPhoto' and method 'onViewClicked'");
    target.rlAddPhoto = Utils.castView(view, R.id.rl_add_photo, "field 'rlAddPhoto'", RelativeLayout.class);
    rlAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateAddPhotoActivity target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity.
    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rlAddPhoto = null;
    target.rvAddPhoto = null;

    // Removing each listener drops the anonymous class that holds the activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    tvAppRightView.setOnClickListener(null);
    tvAppRightView = null;
    rlAddPhotoView.setOnClickListener(null);
    rlAddPhotoView = null;
  }
}
