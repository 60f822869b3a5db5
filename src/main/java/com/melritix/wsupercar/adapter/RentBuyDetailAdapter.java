/*
 * Lists detail images in a RecyclerView, one item_rent_buy_detail row per relative path in
 * dataList. Each row's image URL is the base given with the list joined to the path, loaded
 * through GlideUtils. setDataList does not notify, so the caller refreshes the RecyclerView
 * itself.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.MyImageView;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 租买详情adater
 */
public class RentBuyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private String baseUrl;
    private List<String> dataList;

    public RentBuyDetailAdapter(Context context){
        this.context = context;
        // Starting with an empty list lets getItemCount return zero before any data is set.
        dataList = new ArrayList<>();
    }

    public void setDataList(List<String> list,String base){
        // The caller's list is kept by reference and replaces the old one, and the base applies to
        // every path in it.
        dataList = list;
        baseUrl = base;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RentBuyDetailViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_rent_buy_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RentBuyDetailViewHolder){
            bindDetailHolder((RentBuyDetailViewHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList!=null? dataList.size():0;
    }


    class RentBuyDetailViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_rent_buy_detail_item)
        MyImageView imgRentBuyDetailItem;

        public RentBuyDetailViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    private void bindDetailHolder(RentBuyDetailViewHolder Holder,int position){
        // A base of img and a path of a.jpg give img/a.jpg.
        String url = baseUrl+ "/" +dataList.get(position);
        GlideUtils.loadImageView(context,url,Holder.imgRentBuyDetailItem);
    }
}
