/*
 * Looks up the account balance screen's back icon, title text and record list by view id and
 * assigns them to the activity's fields. It clears those fields again on unbind. The one-argument
 * constructor passes the window's decor view as the root to the two-argument one, which does the
 * lookups.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.melritix.wsupercar.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mBack'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mRecycRlerView = Utils.findRequiredViewAsType(source, R.id.lrv_deal_record, "field 'mRecycRlerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.mBack = null;
    target.mAppTitle = null;
    target.mRecycRlerView = null;
  }
}
