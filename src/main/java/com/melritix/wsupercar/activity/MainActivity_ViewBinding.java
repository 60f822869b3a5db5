/*
 * Butter Knife binding for MainActivity: the constructor finds the tab bar, tab host and guide
 * container by id in the source view and assigns them into the activity's fields, and unbind sets
 * them back to null.
 */
package com.melritix.wsupercar.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.CustomFragmentTabHost;
import com.melritix.wsupercar.view.MainTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mtbMainTab = Utils.findRequiredViewAsType(source, R.id.mtb_main_tab, "field 'mtbMainTab'", MainTabBar.class);
    target.tabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHost'", CustomFragmentTabHost.class);
    target.flMainBase = Utils.findRequiredViewAsType(source, R.id.fl_main_base, "field 'flMainBase'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbMainTab = null;
    target.tabHost = null;
    target.flMainBase = null;
  }
}
