/*
 * Binds MemberFragment's two text views and routes clicks on the member button to onViewClicked.
 * unbind nulls the fields and removes the listener.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View txtMemberClickView;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    target.txtContentMember = Utils.findRequiredViewAsType(source, R.id.txt_content_member, "field 'txtContentMember'", TextView.class);
    target.txtTitleHome = Utils.findRequiredViewAsType(source, R.id.txt_title_home, "field 'txtTitleHome'", TextView.class);
    // The description names the handler method, so a missing id produces an error that points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_member_click, "method 'onViewClicked'");
    txtMemberClickView = view;
    // Clicks are debounced, so a double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContentMember = null;
    target.txtTitleHome = null;

    // Removing the listener ends the view's reference to the fragment; a second unbind throws
    // earlier at the target check.
    txtMemberClickView.setOnClickListener(null);
    txtMemberClickView = null;
  }
}
