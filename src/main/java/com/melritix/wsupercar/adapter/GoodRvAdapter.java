/*
 * Lists product parameters, one TextView per ParamsData entry, for the three-column grid that
 * GoodsDetailAdapter builds inside its text row. The list is held by reference and counts as empty
 * while it is null. The holder is an inner class bound through ButterKnife.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.GoodsDetailBean;

import java.util.List;

public class GoodRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsDetailBean.GoodsDetailData.ParamsData> dataList;

    public GoodRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh; GoodsDetailAdapter calls notifyDataSetChanged right after setting the
     * list.
     */
    public void setDataList(List<GoodsDetailBean.GoodsDetailData.ParamsData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodRvViewHolder(LayoutInflater.from(context).inflate(R.layout.item_good_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodRvViewHolder) {
            GoodViewHolder((GoodRvViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private void GoodViewHolder(GoodRvViewHolder holder, int position) {
        GoodsDetailBean.GoodsDetailData.ParamsData paramsData = dataList.get(position);
        // Joins title and value with a colon and no space; for example, a title of Color and a
        // value of Red show "Color:Red".
        holder.textView.setText(String.format("%s:%s", paramsData.title, paramsData.value));
    }

    class GoodRvViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_goods_detail_1)
        TextView textView;

        public GoodRvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
