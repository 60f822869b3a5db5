/*
 * Lists the user's mall orders in a RecyclerView. Each MyMallData row carries a JSON snapshot,
 * which Gson decodes into a ConfirmOrderData to get the product title and cover path. The cover
 * URL is baseUrl plus "/" plus that path, and the status text comes straight from the row. A tap
 * anywhere on a row reports the order id, parsed as an integer, to the MyItemClickListener rather
 * than the row position.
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

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.ConfirmOrderBean;
import com.melritix.wsupercar.bean.MyMallBean;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyMallBean.MyMallData> dataList;
    private String baseUrl;
    private MyItemClickListener myItemClickListener;


    public MyMallAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();

    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Appends to the current rows, so callers run clear() before loading a fresh list; neither
     * method notifies the RecyclerView.
     */
    public void setDataList(List<MyMallBean.MyMallData> dataList, String baseUrl) {
        this.dataList.addAll(dataList);
        this.baseUrl = baseUrl;
    }

    public void clear() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyMallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts without a check, which holds because onCreateViewHolder only builds
        // MyMallViewHolder.
        bindMyMallViewHolder((MyMallViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private void bindMyMallViewHolder(MyMallViewHolder holder, int position) {
        MyMallBean.MyMallData myMallData = dataList.get(position);
        // With a null or empty snapshot, the title and image are cleared, so a recycled row never
        // keeps the previous order's values.
        if (myMallData.snapshot != null && !myMallData.snapshot.isEmpty()) {
            // The snapshot has to decode to an object with a product, whose title and cover fill
            // the row; with base "img" and cover "a.jpg" the image loads from "img/a.jpg".
            ConfirmOrderBean.ConfirmOrderData orderData = new Gson().fromJson(myMallData.snapshot, ConfirmOrderBean.ConfirmOrderData.class);
            holder.txtNameMyMallList.setText(orderData.product.title);
            GlideUtils.loadImageView(context, baseUrl + "/" + orderData.product.cover, holder.imgMyMall);

        } else {
            holder.txtNameMyMallList.setText("");
            GlideUtils.loadImageView(context, null, holder.imgMyMall);
        }
        holder.txtMyMallClick.setText(myMallData.status_text);
        // Rebound on each bind so the listener captures this row's order; an id of "42" is
        // reported as 42.
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null) {
                myItemClickListener.onClick(Integer.parseInt(myMallData.id));
            }
        });

    }

    class MyMallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_my_mall)
        ImageView imgMyMall;
        @BindView(R.id.txt_name_my_mall_list)
        TextView txtNameMyMallList;
        @BindView(R.id.txt_my_mall_click)
        TextView txtMyMallClick;

        public MyMallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
