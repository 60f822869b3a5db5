/*
 * Binds and releases the views of AboutMeActivity. The constructor looks up each view by id under
 * a root view and stores it in the matching activity field, and unbind clears those fields once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AboutMeActivity target;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.mAboutMeImg = Utils.findRequiredViewAsType(source, R.id.iv_about_me, "field 'mAboutMeImg'", ImageView.class);
    target.mDouyinAccount = Utils.findRequiredViewAsType(source, R.id.tv_douyin_account, "field 'mDouyinAccount'", TextView.class);
    target.mGuanfangWeb = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_web, "field 'mGuanfangWeb'", TextView.class);
    target.mGuanfangPhone = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_phone, "field 'mGuanfangPhone'", TextView.class);
    target.mGuanfangWechat = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_wechat, "field 'mGuanfangWechat'", TextView.class);
    target.mGuanfangService = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_service, "field 'mGuanfangService'", TextView.class);
    target.tvAccountRule = Utils.findRequiredViewAsType(source, R.id.tv_about_account_rule, "field 'tvAccountRule'", TextView.class);
    target.tvPriviteRule = Utils.findRequiredViewAsType(source, R.id.tv_about_privite_rule, "field 'tvPriviteRule'", TextView.class);
    target.ivAppRetuen = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, code that runs after unbind must not use these view fields.
    target.mAboutMeImg = null;
    target.mDouyinAccount = null;
    target.mGuanfangWeb = null;
    target.mGuanfangPhone = null;
    target.mGuanfangWechat = null;
    target.mGuanfangService = null;
    target.tvAccountRule = null;
    target.tvPriviteRule = null;
    target.ivAppRetuen = null;
  }
}
