/*
 * Lists points records, each row showing a summary, a time and a signed amount. setDataList
 * appends records and clearList empties them. Neither notifies RecyclerView, so the caller must
 * trigger a refresh after changing the data. Every row is an ITViewHolder built from
 * item_integral_list.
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
import com.melritix.wsupercar.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细列表
 */
public class IntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Created in the constructor and only appended to or cleared, so it is non-null in practice.
     */
    private List<IntegralBean.MyIntegralData.IntegralData> dataList;

    public IntegralListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so call clearList first to reload from scratch. A null list
     * throws from addAll.
     */
    public void setDataList(List<IntegralBean.MyIntegralData.IntegralData> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
    }

    /**
     * Clears the list in place with no notification.
     */
    public void clearList(){
        dataList.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ITViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_integral_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The check always passes, since onCreateViewHolder creates only ITViewHolder, but it
        // guards the cast.
        if (holder instanceof ITViewHolder) {
            bindIT((ITViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class ITViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_type_integral_item)
        TextView txtTypeIntegralItem;
        @BindView(R.id.txt_time_integral_item)
        TextView txtTimeIntegralItem;
        @BindView(R.id.txt_num_integral_item)
        TextView txtNumIntegralItem;

        public ITViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindIT(ITViewHolder itViewHolder, int position) {
        IntegralBean.MyIntegralData.IntegralData maInfo = dataList.get(position);
        itViewHolder.txtTypeIntegralItem.setText(maInfo.summary);
        itViewHolder.txtTimeIntegralItem.setText(maInfo.create_time);
        // The sign comes only from the first character of cate. A cate of "1" with number 50 shows
        // "+50", while "2" shows "-50". A null cate throws NullPointerException.
        if (maInfo.cate.startsWith("1")) {
            itViewHolder.txtNumIntegralItem.setText("+" + maInfo.number);
        } else {
            itViewHolder.txtNumIntegralItem.setText("-" + maInfo.number);
        }
    }
}
