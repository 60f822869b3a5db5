/*
 * Connects GarageFragment's annotated title, pager and tab-layout fields to views in its inflated
 * layout, and nulls them again on unbind.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.SlidingTabLayout;

public class GarageFragment_ViewBinding implements Unbinder {
  private GarageFragment target;

  /**
   * Each lookup is required, so a layout missing one of these ids, or with a view of a different
   * type, fails here rather than later at first use.
   */
  public GarageFragment_ViewBinding(GarageFragment target, View source) {
    this.target = target;

    target.txtTitleHome = Utils.findRequiredViewAsType(source, R.id.txt_title_home, "field 'txtTitleHome'", TextView.class);
    target.viewpagerGarage = Utils.findRequiredViewAsType(source, R.id.viewpager_garage, "field 'viewpagerGarage'", ViewPager.class);
    target.stlGarageTitle = Utils.findRequiredViewAsType(source, R.id.stl_garage_title, "field 'stlGarageTitle'", SlidingTabLayout.class);
  }

  /**
   * target is cleared before the fields are, so a second unbind throws IllegalStateException
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    GarageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleHome = null;
    target.viewpagerGarage = null;
    target.stlGarageTitle = null;
  }
}
