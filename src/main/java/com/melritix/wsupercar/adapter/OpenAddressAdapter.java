/*
 * Shows a list of store address strings in one of two modes chosen by setOpen. In open mode each
 * row is selectable, and the row equal to the address saved under "stoAddress" is highlighted. A
 * tap there saves the new choice, redraws every row and reports the position. In closed mode rows
 * are plain text with no click handling.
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

import com.luck.picture.lib.tools.SPUtils;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OpenAddressAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> dataList;
    private MyItemClickListener myItemClickListener;
    private String names;// 门店已保存的缓存数据-高亮显示使用。
    /**
     * Read by every bind, so it should be set before the list is drawn; changing it later needs a
     * notify for existing rows to switch mode.
     */
    private boolean isOpen;

    public OpenAddressAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        // Read once here; after that, only a tap in open mode changes it.
        names = SPUtils.getInstance().getString("stoAddress"); // 获取门店已保存的地址

    }

    public void setDataList(List<String> dataList) {
        // Keeps the caller's list reference instead of copying; a null list shows zero rows.
        this.dataList = dataList;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OpenAddressViewHolder(LayoutInflater.from(context).inflate(R.layout.pop_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OpenAddressViewHolder) {
            bindAddressViewHolder((OpenAddressViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    private void bindAddressViewHolder(OpenAddressViewHolder holder, int position) {
        String change = dataList.get(position);
        if (isOpen) {
            holder.txtAddressItem.setVisibility(View.VISIBLE);
            holder.txtTheAddressItem.setVisibility(View.GONE);
            holder.txtAddressItem.setText(change);
            // Compared as change.equals(names), so a null saved address highlights no row.
            if (change.equals(names)) {
                holder.txtAddressItem.setSelected(true);
            } else {
                holder.txtAddressItem.setSelected(false);
            }
            holder.txtAddressItem.setOnClickListener(v -> {
                // Updating the in-memory value together with the stored one lets the redraw below
                // highlight the tapped row without reading storage again.
                names = change;
                SPUtils.getInstance().put("stoAddress", change);
                // Redrawing every row moves the highlight off the previously selected address.
                notifyDataSetChanged();
                myItemClickListener.onClick(position);
            });
        } else {
                holder.txtTheAddressItem.setVisibility(View.VISIBLE);
                holder.txtAddressItem.setVisibility(View.GONE);
                holder.txtTheAddressItem.setText(dataList.get(position));
        }

    }

    public class OpenAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_address_item)
        TextView txtAddressItem;
        @BindView(R.id.txt_the_address_item)
        TextView txtTheAddressItem;

        public OpenAddressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
