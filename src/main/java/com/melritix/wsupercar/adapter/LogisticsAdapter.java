/*
 * Shows logistics tracking entries in a RecyclerView, one item_logistics row per entry with its
 * time and content text. setDataList stores the caller's list together with a flag, and
 * onBindViewHolder passes each row to bindLogistics. In bindLogistics the flag decides which
 * leading rows get a status label and a marker image; every later row hides both. setDataList
 * sends no change notification, so a data change appears only after the caller refreshes the
 * adapter.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.LogisticsDetailBean;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LogisticsDetailBean.LogisticsData> dataList;
    /**
     * When true, rows 0 and 1 both get a label, and only row 0's marker is selected. When false,
     * only row 0 gets a label.
     */
    private boolean isCheck;

    public LogisticsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list, not a copy. A null list yields zero items.
     */
    public void setDataList(List<LogisticsDetailBean.LogisticsData> dataList, boolean check) {
        this.dataList = dataList;
        isCheck = check;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogisticsAdapter.LogisticsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogisticsAdapter.LogisticsViewHolder) {
            bindLogistics(((LogisticsAdapter.LogisticsViewHolder) holder), position);
        }
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached and counted before setDataList has run.
        return dataList != null ? dataList.size() : 0;
    }

    private void bindLogistics(LogisticsViewHolder holder, int position) {
        LogisticsDetailBean.LogisticsData data = dataList.get(position);
        // Every branch sets the visibility of both the label and the marker, because holders are
        // recycled. For example, with isCheck true, a holder that showed row 0 and is reused for
        // row 5 ends with the label GONE and the marker INVISIBLE.
        if (isCheck) { //已签收
            if (position == 0) {
                holder.imgOngoingLogistics.setVisibility(View.VISIBLE);
                holder.imgOngoingLogistics.setSelected(true);
                holder.txtOngoingLogistics.setText("已签收");
                holder.txtOngoingLogistics.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                holder.imgOngoingLogistics.setVisibility(View.VISIBLE);
                holder.imgOngoingLogistics.setSelected(false);
                holder.txtOngoingLogistics.setText("运输中");
                holder.txtOngoingLogistics.setVisibility(View.VISIBLE);
            } else {
                holder.txtOngoingLogistics.setVisibility(View.GONE);
                // INVISIBLE keeps the marker's space in the layout, whereas GONE on the label
                // removes it.
                holder.imgOngoingLogistics.setVisibility(View.INVISIBLE);
            }

        } else {
            if (position == 0) {
                holder.txtOngoingLogistics.setText("运输中");
                holder.txtOngoingLogistics.setVisibility(View.VISIBLE);
                holder.imgOngoingLogistics.setSelected(true);
                holder.imgOngoingLogistics.setVisibility(View.VISIBLE);
            } else {
                holder.txtOngoingLogistics.setVisibility(View.GONE);
                holder.imgOngoingLogistics.setVisibility(View.INVISIBLE);
            }
        }

        // Time and content are set on every row, whichever branch ran above.
        holder.txtLogisticsTime.setText(data.time);
        holder.txtLogisticsContent.setText(data.context);


    }

    /**
     * The constructor's ButterKnife.bind call fills these fields through the matching ViewBinding
     * class.
     */
    class LogisticsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_ongoing_logistics)
        ImageView imgOngoingLogistics;
        @BindView(R.id.txt_ongoing_logistics)
        TextView txtOngoingLogistics;
        @BindView(R.id.txt_logistics_time)
        TextView txtLogisticsTime;
        @BindView(R.id.txt_logistics_content)
        TextView txtLogisticsContent;


        public LogisticsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
