/*
 * Shows a grid or list of points-mall items, each row with a cover image, a title, a stock text
 * and a price made from points, money or both. setDataList appends items and clearList removes
 * them. Neither notifies RecyclerView, so callers must refresh it themselves. A row tap passes the
 * item's id, parsed as an int, to an optional MyItemClickListener.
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
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.IntegralMallBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城列表
 */
public class IntegralMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<IntegralMallBean.IntegralMallData> dataList;

    public IntegralMallAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Appends to the existing items. A null list throws from addAll.
     */
    public void setDataList(List<IntegralMallBean.IntegralMallData> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
    }

    /**
     * Clears only when there is something to clear, and sends no notification either way.
     */
    public void clearList() {
        if (dataList != null && !dataList.isEmpty()) {
            dataList.clear();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralMallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntegralMallViewHolder) {
            bindIntegralMallViewHolder((IntegralMallViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class IntegralMallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_integral_mall_head)
        ImageView imgIntegralMallHead;
        @BindView(R.id.txt_integral_mall_name)
        TextView txtIntegralMallName;
        @BindView(R.id.txt_integral_mall_money)
        TextView txtIntegralMallMoney;
        @BindView(R.id.txt_integral_mall_num)
        TextView txtIntegralMallNum;

        public IntegralMallViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindIntegralMallViewHolder(IntegralMallViewHolder imViewHolder, int position) {
        IntegralMallBean.IntegralMallData maInfo = dataList.get(position);
        imViewHolder.txtIntegralMallName.setText(maInfo.title);
        // A numeric store value gets the "件" suffix, so "12" shows "12件". Any other text is shown
        // unchanged.
        if(Utils.isNumeric(maInfo.store)){
            imViewHolder.txtIntegralMallNum.setText(String.format("%s件", maInfo.store));
        }else {
            imViewHolder.txtIntegralMallNum.setText(maInfo.store);
        }
        // The price has three forms. With integral "200" and amount 15 it shows "200分+" followed
        // by the amount through Utils.delPoint and "元". With integral "0" it shows only the money
        // part. A non-zero integral with an amount of 0 or less shows "200分". A null integral or
        // amount throws NullPointerException.
        if (!maInfo.integral.equals("0") && maInfo.amount > 0) {
            imViewHolder.txtIntegralMallMoney.setText(String.format("%s分+%s元", maInfo.integral, Utils.delPoint(maInfo.amount.toString())));
        } else if (maInfo.integral.equals("0")) {
            imViewHolder.txtIntegralMallMoney.setText(String.format("%s元", Utils.delPoint(maInfo.amount.toString())));
        } else {
            imViewHolder.txtIntegralMallMoney.setText(String.format("%s分", maInfo.integral));
        }
        GlideUtils.loadImageView(context, maInfo.cover, imViewHolder.imgIntegralMallHead);
        imViewHolder.itemView.setOnClickListener(view -> {
            if (null != myItemClickListener) {
                // The id is parsed only when the row is tapped, so a non-numeric id throws
                // NumberFormatException then rather than during binding.
                myItemClickListener.onClick(Integer.parseInt(maInfo.id));
            }
        });
    }

    /**
     * Read at tap time, so a listener set after binding still receives taps, and with no listener
     * a tap does nothing.
     */
    private MyItemClickListener myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
