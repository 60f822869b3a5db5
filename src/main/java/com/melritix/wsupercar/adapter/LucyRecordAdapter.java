/*
 * Lists lucky-draw records in a RecyclerView as rows showing a title, a time and a negative
 * number. The adapter owns its own list. setDataList appends each page to it and clearList empties
 * it, and neither call sends a change notification. onBindViewHolder reads the row at position and
 * fills the holder's three text views.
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
import com.melritix.wsupercar.bean.LucyRecordBean;

import java.util.ArrayList;
import java.util.List;

public class LucyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LucyRecordBean.LucyRecordData> dataList;

    public LucyRecordAdapter(Context context) {
        this.context = context;
        // Created once and never replaced, so later pages can be appended to it.
        dataList = new ArrayList<>();
    }

    /**
     * Appends a page to the rows already shown; clearList empties them before a refresh.
     */
    public void setDataList(List<LucyRecordBean.LucyRecordData> dataList) {
        // Copies the elements into the adapter's own list. A null argument makes ArrayList.addAll
        // throw NullPointerException.
        this.dataList.addAll(dataList);
    }

    public void clearList() {
        // Sends no change notification.
        dataList.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LucyRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lucy_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LucyRecordViewHolder) {
            bindLucyRecordHolder((LucyRecordViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private void bindLucyRecordHolder(LucyRecordViewHolder holder, int position) {
        LucyRecordBean.LucyRecordData data = dataList.get(position);
        holder.txtLucyName.setText(data.title);
        holder.txtLucyTime.setText(data.create_time);
        // Puts a minus sign before the value; for example, an integral of 20 shows as "-20".
        holder.txtLucyNum.setText("-" + data.integral);
    }

    class LucyRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_lucy_name)
        TextView txtLucyName;
        @BindView(R.id.txt_lucy_num)
        TextView txtLucyNum;
        @BindView(R.id.txt_lucy_time)
        TextView txtLucyTime;

        public LucyRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
