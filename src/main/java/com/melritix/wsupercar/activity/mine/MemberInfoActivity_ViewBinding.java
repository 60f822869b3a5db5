/*
 * Connects MemberInfoActivity's layout to its fields and click handler, and undoes that connection
 * in unbind. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor looks up each view by id, casts it to its field's type and stores it on the
 * activity. It attaches one click listener each to the back image and the open-member text, and
 * both call the same onViewClicked. The binder also keeps its own references to those two views so
 * that unbind can detach their listeners. unbind may run only once per binder.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared, and a second unbind then
   * throws.
   */
  private MemberInfoActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same applies to mOpenMemberView
   * below.
   */
  private View imgSearchBackView;

  private View mOpenMemberView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Using the decor view as the search root means any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view produces an
    // error that points at this binding.
    view = Utils.findRequiredView(source, R.id.img_search_back, "field 'imgSearchBack' and method 'onViewClicked'");
    target.imgSearchBack = Utils.castView(view, R.id.img_search_back, "field 'imgSearchBack'", ImageView.class);
    imgSearchBackView = view;
    // Repeated rapid clicks are debounced; this view and mOpenMember route to the same
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txtTitleName'", TextView.class);
    target.linearMemberGg = Utils.findRequiredViewAsType(source, R.id.linear_member_bg, "field 'linearMemberGg'", LinearLayout.class);
    target.mMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'mMemberMoney'", TextView.class);
    target.mMemberDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_member_discounts, "field 'mMemberDiscounts'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_member_info, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'mOpenMember' and method 'onViewClicked'");
    target.mOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'mOpenMember'", TextView.class);
    mOpenMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMemberTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_title, "field 'txtMemberTitle'", TextView.class);
    target.txtContentMember = Utils.findRequiredViewAsType(source, R.id.txt_content_member, "field 'txtContentMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    MemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearchBack = null;
    target.txtTitleName = null;
    target.linearMemberGg = null;
    target.mMemberMoney = null;
    target.mMemberDiscounts = null;
    target.listView = null;
    target.mOpenMember = null;
    target.txtMemberTitle = null;
    target.txtContentMember = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    imgSearchBackView.setOnClickListener(null);
    imgSearchBackView = null;
    mOpenMemberView.setOnClickListener(null);
    mOpenMemberView = null;
  }
}
