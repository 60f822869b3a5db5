/*
 * Connects HomeFragment's view fields and click handler to the inflated layout and later
 * disconnects them. The constructor looks up each required view by id in source, casts it to the
 * field's type and stores it on the fragment. Five of the views also get a click listener that
 * forwards to onViewClicked, and those views are kept here so unbind can remove the listeners.
 * unbind clears every field it set and may be called only once.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.JudgeNestedScrollView;
import com.youth.banner.Banner;

/**
 * 首页
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Views that hold forwarding click listeners, kept only so unbind can detach them.
   */
  private View linearSearchHomeView;
  private View linearHomeSpeView;
  private View clHomeSpe1View;
  private View clHomeSpe2View;
  private View clHomeSpe3View;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.linearTitleHomeSearch = Utils.findRequiredViewAsType(source, R.id.linear_title_home_search, "field 'linearTitleHomeSearch'", LinearLayout.class);
    View view;
    // The view is found once and reused both for the field cast and for attaching the click
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_search_home, "field 'linearSearchHome' and method 'onViewClicked'");
    target.linearSearchHome = Utils.castView(view, R.id.linear_search_home, "field 'linearSearchHome'", LinearLayout.class);
    linearSearchHomeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.imgAdvertHome = Utils.findRequiredViewAsType(source, R.id.img_advert_home, "field 'imgAdvertHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_home_spe, "field 'linearHomeSpe' and method 'onViewClicked'");
    target.linearHomeSpe = Utils.castView(view, R.id.linear_home_spe, "field 'linearHomeSpe'", LinearLayout.class);
    linearHomeSpeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_home_spe_1, "field 'clHomeSpe1' and method 'onViewClicked'");
    target.clHomeSpe1 = Utils.castView(view, R.id.cl_home_spe_1, "field 'clHomeSpe1'", ConstraintLayout.class);
    clHomeSpe1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgHomeSpe1 = Utils.findRequiredViewAsType(source, R.id.img_home_spe_1, "field 'imgHomeSpe1'", ImageView.class);
    target.txtHomeSpeName1 = Utils.findRequiredViewAsType(source, R.id.txt_home_spe_name_1, "field 'txtHomeSpeName1'", TextView.class);
    target.txtHomeSpePrice1 = Utils.findRequiredViewAsType(source, R.id.txt_home_spe_price_1, "field 'txtHomeSpePrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_home_spe_2, "field 'clHomeSpe2' and method 'onViewClicked'");
    target.clHomeSpe2 = Utils.castView(view, R.id.cl_home_spe_2, "field 'clHomeSpe2'", ConstraintLayout.class);
    clHomeSpe2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgHomeSpe2 = Utils.findRequiredViewAsType(source, R.id.img_home_spe_2, "field 'imgHomeSpe2'", ImageView.class);
    target.txtHomeSpeName2 = Utils.findRequiredViewAsType(source, R.id.txt_home_spe_name_2, "field 'txtHomeSpeName2'", TextView.class);
    target.txtHomeSpePrice2 = Utils.findRequiredViewAsType(source, R.id.txt_home_spe_price_2, "field 'txtHomeSpePrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_home_spe_3, "field 'clHomeSpe3' and method 'onViewClicked'");
    target.clHomeSpe3 = Utils.castView(view, R.id.cl_home_spe_3, "field 'clHomeSpe3'", ConstraintLayout.class);
    clHomeSpe3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgHomeSpe3 = Utils.findRequiredViewAsType(source, R.id.img_home_spe_3, "field 'imgHomeSpe3'", ImageView.class);
    target.txtHomeSpeName3 = Utils.findRequiredViewAsType(source, R.id.txt_home_spe_name_3, "field 'txtHomeSpeName3'", TextView.class);
    target.txtHomeSpePrice3 = Utils.findRequiredViewAsType(source, R.id.txt_home_spe_price_3, "field 'txtHomeSpePrice3'", TextView.class);
    target.rvHomePerFerential = Utils.findRequiredViewAsType(source, R.id.rv_home_perferential, "field 'rvHomePerFerential'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // jsvHome and the other plain fields are only assigned; no listener is attached to them.
    target.jsvHome = Utils.findRequiredViewAsType(source, R.id.jsv_home, "field 'jsvHome'", JudgeNestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field first, so a second call hits the null check and throws
    // instead of clearing again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the view hierarchy.
    target.linearTitleHomeSearch = null;
    target.linearSearchHome = null;
    target.bannerHome = null;
    target.imgAdvertHome = null;
    target.linearHomeSpe = null;
    target.clHomeSpe1 = null;
    target.imgHomeSpe1 = null;
    target.txtHomeSpeName1 = null;
    target.txtHomeSpePrice1 = null;
    target.clHomeSpe2 = null;
    target.imgHomeSpe2 = null;
    target.txtHomeSpeName2 = null;
    target.txtHomeSpePrice2 = null;
    target.clHomeSpe3 = null;
    target.imgHomeSpe3 = null;
    target.txtHomeSpeName3 = null;
    target.txtHomeSpePrice3 = null;
    target.rvHomePerFerential = null;
    target.smartRefreshLayout = null;
    target.jsvHome = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    linearSearchHomeView.setOnClickListener(null);
    linearSearchHomeView = null;
    linearHomeSpeView.setOnClickListener(null);
    linearHomeSpeView = null;
    clHomeSpe1View.setOnClickListener(null);
    clHomeSpe1View = null;
    clHomeSpe2View.setOnClickListener(null);
    clHomeSpe2View = null;
    clHomeSpe3View.setOnClickListener(null);
    clHomeSpe3View = null;
  }
}
