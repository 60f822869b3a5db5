/*
 * Shows membership tiers as RecyclerView rows and decides, from the user's current rank held here,
 * whether each row's action label offers to open, offers to upgrade, shows as already open or is
 * hidden. Callers supply the list, rank and click listener through setters; nothing here refreshes
 * the view, so changes appear at the next bind. Binding sets scale and label from rank first, then
 * price, discount, name, click handler and background from the item. A tap on the label reports
 * the row position, or -1 when the label reads 已开通.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.MemberListBean;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MemberTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MemberListBean.MemberItem> dataList;
    private MyItemClickListener myItemClickListener;
    /**
     * Current membership level. The values -1, 0 and 1 make every row offer to open, while 2, 3
     * and 4 treat row 0 as the tier already held. It is 0 until setRank is called.
     */
    private int rank;

    public MemberTypeAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Replaces the list reference without copying it or notifying the view; passing null makes
     * getItemCount report 0.
     */
    public void setDataList(List<MemberListBean.MemberItem> dataList) {
        this.dataList = dataList;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<MemberListBean.MemberItem> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberTypeViewHolder) {
            bindMemberType((MemberTypeViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private void bindMemberType(MemberTypeViewHolder holder, int position) {
        // For rank 2 and up, the first row is the held tier and is enlarged by 5%. Every other
        // case resets the scale to 1 because recycled views keep the previous row's scale.
        if (rank >= 2 && position == 0) {
            holder.itemView.setScaleX(1.05f);
            holder.itemView.setScaleY(1.05f);
        } else {
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
        }
        // Ranks -1, 0 and 1 show 去开通 (open) on every row. Ranks 2 to 4 put 已开通 (already open) on
        // row 0 and vary the rest. Any other rank takes the default branch and keeps whatever
        // label the recycled view had.
        if (rank == -1 || rank == 0 || rank == 1) {
            holder.txtMemberTypeItem.setVisibility(View.VISIBLE);
            holder.txtMemberTypeItem.setText("去开通");
        } else {
            switch (rank) {
                case 3:
                    // Rank 3: row 1 loses its label and rows from 2 onward offer 去升级 (upgrade).
                    if (position == 0) {
                        holder.txtMemberTypeItem.setText("已开通");
                    } else if (position == 1) {
                        holder.txtMemberTypeItem.setVisibility(View.GONE);
                    } else {
                        holder.txtMemberTypeItem.setVisibility(View.VISIBLE);
                        holder.txtMemberTypeItem.setText("去升级");
                    }
                    break;
                case 2:
                    if (position == 0) {
                        holder.txtMemberTypeItem.setText("已开通");
                    } else {
                        holder.txtMemberTypeItem.setText("去升级");
                    }
                    break;
                case 4:
                    // Rank 4: only row 0 keeps a label; every later row hides it.
                    if (position == 0) {
                        holder.txtMemberTypeItem.setText("已开通");
                    } else {
                        holder.txtMemberTypeItem.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
        // Scale and label are already set above, so an empty list still styles the row but returns
        // before get(position) could throw.
        if (dataList == null || dataList.isEmpty()) return;
        MemberListBean.MemberItem item = dataList.get(position);
        // Cost and discount pass through Utils.delPoint and are shown as ¥<value> and <value>折优惠
        // (discount).
        holder.txtMemberMoneyItem.setText(String.format("¥%s", Utils.delPoint(item.cost)));
        holder.txtMemberDiscountItem.setText(String.format("%s折优惠", Utils.delPoint(item.discount)));
        holder.txtMemberNameItem.setText(item.title);
        holder.txtMemberTypeItem.setOnClickListener(view -> {
            // The branch is chosen from the label text at tap time, so a row showing 已开通 reports
            // -1 instead of its position. Otherwise the position captured at bind time is sent.
            if (holder.txtMemberTypeItem.getText().toString().equals("已开通")) {
                if (myItemClickListener != null) myItemClickListener.onClick(-1);
            } else {
                if (myItemClickListener != null) myItemClickListener.onClick(position);
            }
        });
        // Tier id 2 uses the gold background unselected, while 3 and 4 use their own images
        // selected. Any other id leaves the recycled background and selection unchanged.
        switch (item.id) {
            case "2": //黄金会员
                holder.linearMemberTypeBg.setBackgroundResource(R.mipmap.icon_bg_member_huang_v);
                holder.linearMemberTypeBg.setSelected(false);
                break;
            case "3": //钻石会员
                holder.linearMemberTypeBg.setBackgroundResource(R.mipmap.icon_bg_member_zuan_v);
                holder.linearMemberTypeBg.setSelected(true);
                break;
            case "4": //黑金会员
                holder.linearMemberTypeBg.setBackgroundResource(R.mipmap.icon_bg_member_hei_v);
                holder.linearMemberTypeBg.setSelected(true);
                break;
        }
    }

    /**
     * Holds the five row views; ButterKnife.bind fills the annotated fields when the holder is
     * constructed.
     */
    class MemberTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_member_type_bg)
        LinearLayout linearMemberTypeBg;
        @BindView(R.id.txt_member_name_item)
        TextView txtMemberNameItem;
        @BindView(R.id.txt_member_money_item)
        TextView txtMemberMoneyItem;
        @BindView(R.id.txt_member_discount_item)
        TextView txtMemberDiscountItem;
        @BindView(R.id.txt_member_type_item)
        TextView txtMemberTypeItem;

        public MemberTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
