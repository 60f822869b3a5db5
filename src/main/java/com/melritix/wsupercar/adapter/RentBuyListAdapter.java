/*
 * Shows garage cars in a RecyclerView, one item_rent_buy row per DataBean with thumbnail, name,
 * brand and monthly rental. setDataList appends to the existing list instead of replacing it and
 * stores the base URL used for every thumbnail; neither it nor clear notifies, so the caller
 * refreshes the RecyclerView. A row click reports either a fixed value or the car's id to the
 * listener, chosen by is_end.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 租买adater
 */
public class RentBuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<GarageDataBean.DataBean> dataList;
    private String baseUrl;
    private MyItemClickListener myItemClickListener;

    public RentBuyListAdapter(Context context){
        this.context = context;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RentBuyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_rent_buy,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RentBuyViewHolder){
            bindRentBuyHolder((RentBuyViewHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }


    class RentBuyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_head_rent_buy_item)
        ImageView imgHeadRentBuyItem;
        @BindView(R.id.txt_name_rent_buy_item)
        TextView txtNameRentBuyItem;
        @BindView(R.id.txt_sub_rent_buy_item)
        TextView txtSubRentBuyItem;
        @BindView(R.id.txt_money_rent_buy_item)
        TextView txtMoneyRentBuyItem;
        @BindView(R.id.image_rent_buy_end)
        ImageView imageRentBuyEnd;

        public RentBuyViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private void bindRentBuyHolder(RentBuyViewHolder Holder,int position){
        GarageDataBean.DataBean data = dataList.get(position);
        Holder.txtNameRentBuyItem.setText(data.name);
        Holder.txtSubRentBuyItem.setText(data.brand);
        Holder.txtMoneyRentBuyItem.setText(String.format("¥%s", Utils.delPoint(data.month_rental)));
        // The thumbnail URL is baseUrl, a slash and thumb_img, so base img and thumb a.jpg give
        // img/a.jpg.
        GlideUtils.loadImageView(context,baseUrl+ "/" +data.thumb_img,Holder.imgHeadRentBuyItem);
        // is_end is compared as the string "1"; any other value, such as "0", takes the branch
        // that hides the marker and reports the id.
        if(data.is_end.equals("1")){
            // ended items show the end marker and report -12 on click
            Holder.imageRentBuyEnd.setVisibility(View.VISIBLE);
            // These lambdas read myItemClickListener at tap time, so setMyItemClickListener must
            // have been called before the first tap.
            Holder.itemView.setOnClickListener(v-> myItemClickListener.onClick(-12));
        }else{
            Holder.imageRentBuyEnd.setVisibility(View.GONE);
            Holder.itemView.setOnClickListener(v-> myItemClickListener.onClick(Integer.parseInt(data.id)));
        }
    }

    public void setDataList(List<GarageDataBean.DataBean> list,String baseUrl){
        // dataList is created on the first call; later calls append, so loading page two after
        // page one keeps both, and baseUrl is overwritten each time.
        if(dataList==null){
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
        this.baseUrl = baseUrl;
    }

    public List<GarageDataBean.DataBean> getDataList(){
        return dataList;
    }

    public void clear(){
        // Empties the list in place without notifying; the caller refreshes the view.
        dataList.clear();
    }
}
