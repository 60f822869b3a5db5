/*
 * Lists the rent instalments of one order, one RentPayData per row. Each row shows the instalment
 * number, the end time and the amount passed through Utils.delPoint. Instalments not yet repaid
 * get a selected container. setDataList hands in the whole list, which is shown as it stands.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.RentPayDetailBean;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PayDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RentPayDetailBean.RentPayData> dataList;

    public PayDetailAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<RentPayDetailBean.RentPayData> dataList) {
        // Replaces the reference without copying or notifying, so the caller must refresh the
        // RecyclerView; a null list yields zero rows.
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PayDetailViewHolder) {
            bindPayDetailHolder((PayDetailViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 租金的数据设置
     */
    private void bindPayDetailHolder(PayDetailViewHolder holder, int position) {
        RentPayDetailBean.RentPayData rentPayData = dataList.get(position);
        // String.valueOf turns num into text, so a numeric value is printed rather than taken by
        // setText as a resource id.
        holder.txtTitlePayDetailItem.setText(String.valueOf(rentPayData.num));
        holder.txtTimePayDetailItem.setText(rentPayData.end_time);
        holder.txtMoneyPayDetailItem.setText(Utils.delPoint(rentPayData.mount));
        // Only status "1" counts as repaid; any other value, an empty one included, selects the
        // container as unpaid. Both branches set the state, so a recycled row never keeps the
        // previous one's.
        if (rentPayData.status.equals("1")) {
            //就是已还款
            holder.linearPayDetail.setSelected(false);
        } else {
            //未还款
            holder.linearPayDetail.setSelected(true);
        }
    }

    /**
     * The constructor binds all four annotated views in one call, so the inflated layout must
     * contain each id.
     */
    class PayDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title_pay_detail_item)
        TextView txtTitlePayDetailItem;
        @BindView(R.id.txt_money_pay_detail_item)
        TextView txtMoneyPayDetailItem;
        @BindView(R.id.txt_time_pay_detail_item)
        TextView txtTimePayDetailItem;
        @BindView(R.id.linear_pay_detail)
        LinearLayout linearPayDetail;

        public PayDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
