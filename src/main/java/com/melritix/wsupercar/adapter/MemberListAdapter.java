/*
 * Fills membership plan rows through a ListBaseAdapter subclass. getLayoutId supplies the row
 * layout, and onBindItemHolder looks up views through SuperViewHolder. It then sets the title,
 * cost, discount text and background from the item at the given position.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.ListBaseAdapter;
import com.melritix.wsupercar.base.SuperViewHolder;
import com.melritix.wsupercar.bean.MemberListBean;

public class MemberListAdapter extends ListBaseAdapter<MemberListBean.MemberItem> {

    public MemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RelativeLayout rlMemberInfo = holder.getView(R.id.rl_member_info);
        TextView txtTypeTitle = holder.getView(R.id.tv_member_type_title);
        TextView txtIsNotCash = holder.getView(R.id.tv_is_not_cash);
        TextView txtMemberMoney = holder.getView(R.id.tv_member_money);
        TextView txtMemberDiscounts = holder.getView(R.id.tv_member_discounts);
        MemberListBean.MemberItem item = mDataList.get(position);
        // A null item leaves the recycled row showing whatever it held before.
        if (item != null) {
            txtTypeTitle.setText(item.title);
            txtMemberMoney.setText(item.cost);
            // The discount is followed by a fixed suffix; for example, a discount of "8" shows as
            // "8" plus that suffix.
            txtMemberDiscounts.setText(item.discount + "折优惠");
            // bg_id must be a drawable resource id, because it is passed straight to
            // setBackgroundResource.
            rlMemberInfo.setBackgroundResource(item.bg_id);
            // Only id "1" hides this text, and every other id shows it. A null id throws at
            // equals.
            if (item.id.equals("1")) {
                txtIsNotCash.setVisibility(View.GONE);
            } else {
                txtIsNotCash.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_item;
    }
}
