/*
 * Generated ButterKnife binder that looks up each bound view in the activity's layout, assigns it
 * to the matching activity field and sends clicks on five of them to onViewClicked. Lookups happen
 * in the constructor, so binding must come after the layout is set; a missing id or a wrong view
 * type throws and names the field in the message. unbind reverses everything: it nulls the
 * activity's fields, removes the click listeners and releases the activity, and may be called
 * once.
 */
package com.melritix.wsupercar.activity.hosting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class CreateHostingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private CreateHostingActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View ivAppRetuenView;

  private View txtCarTypeView;

  private View rlCarBirthTimeView;

  private View rlAddPhotoView;

  private View tvStartSubmitView;

  public CreateHostingActivity_ViewBinding(CreateHostingActivity target) {
    // Binding from the activity alone uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CreateHostingActivity_ViewBinding(final CreateHostingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView checks the type; the description
    // string is what appears in either error.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once. Each listener passes the clicked view, and the activity chooses
    // the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_car_type, "field 'txtCarType' and method 'onViewClicked'");
    target.txtCarType = Utils.castView(view, R.id.txt_car_type, "field 'txtCarType'", TextView.class);
    txtCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evCarModel = Utils.findRequiredViewAsType(source, R.id.ev_car_model, "field 'evCarModel'", EditText.class);
    target.evCarUserDistance = Utils.findRequiredViewAsType(source, R.id.ev_car_user_distance, "field 'evCarUserDistance'", EditText.class);
    target.evCarSignAddress = Utils.findRequiredViewAsType(source, R.id.ev_car_sign_address, "field 'evCarSignAddress'", EditText.class);
    target.tvCarBirthTime = Utils.findRequiredViewAsType(source, R.id.tv_car_birth_time, "field 'tvCarBirthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_birth_time, "field 'rlCarBirthTime' and method 'onViewClicked'");
    target.rlCarBirthTime = Utils.castView(view, R.id.rl_car_birth_time, "field 'rlCarBirthTime'", RelativeLayout.class);
    rlCarBirthTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_photo, "field 'rlAddPhoto' and method 'onViewClicked'");
    target.rlAddPhoto = Utils.castView(view, R.id.rl_add_photo, "field 'rlAddPhoto'", RelativeLayout.class);
    rlAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_submit, "field 'tvStartSubmit' and method 'onViewClicked'");
    target.tvStartSubmit = Utils.castView(view, R.id.tv_start_submit, "field 'tvStartSubmit'", TextView.class);
    tvStartSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCreateUploaded = Utils.findRequiredViewAsType(source, R.id.txt_create_uploaded, "field 'txtCreateUploaded'", TextView.class);
    target.linearAddPhoto = Utils.findRequiredViewAsType(source, R.id.linear_add_photo, "field 'linearAddPhoto'", LinearLayout.class);
    target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateHostingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.txtCarType = null;
    target.evCarModel = null;
    target.evCarUserDistance = null;
    target.evCarSignAddress = null;
    target.tvCarBirthTime = null;
    target.rlCarBirthTime = null;
    target.rlAddPhoto = null;
    target.tvStartSubmit = null;
    target.txtCreateUploaded = null;
    target.linearAddPhoto = null;
    target.rvAddPhoto = null;

    // Listeners are removed because each anonymous listener captures the activity, and a view that
    // kept one would keep the activity reachable after unbind.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    txtCarTypeView.setOnClickListener(null);
    txtCarTypeView = null;
    rlCarBirthTimeView.setOnClickListener(null);
    rlCarBirthTimeView = null;
    rlAddPhotoView.setOnClickListener(null);
    rlAddPhotoView = null;
    tvStartSubmitView.setOnClickListener(null);
    tvStartSubmitView = null;
  }
}
