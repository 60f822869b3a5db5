/*
 * Shows recommended mall items in a RecyclerView, one item_recommend_integral row per
 * IntegralMallData with cover image, title and a price line. The list and click listener are set
 * from outside; setDataList keeps the caller's list and does not notify, so the caller refreshes
 * the RecyclerView afterwards. Binding picks one of three price formats from integral and amount,
 * and a row click hands the item's id, parsed as an int, to the listener.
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
import com.melritix.wsupercar.bean.IntegralMallBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.List;

/**
 * 优品推荐适配器
 */
public class RecommendIntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<IntegralMallBean.IntegralMallData> dataList;
    private Context context;
    private MyItemClickListener myItemClickListener;

    public RecommendIntegralAdapter(Context context){
        this.context = context;
    }

    public void setDataList(List<IntegralMallBean.IntegralMallData> dataList){
        // The reference is kept as is, so later edits to the caller's list change what the adapter
        // shows.
        this.dataList = dataList;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendIntegralViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_recommend_integral,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates RecommendIntegralViewHolder, so this check passes for
        // every holder it made.
        if(holder instanceof RecommendIntegralViewHolder){
            bindRecommendHolder((RecommendIntegralViewHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList!=null? dataList.size():0;
    }


    class RecommendIntegralViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_head_recommend_item)
        ImageView imgHeadRecommendItem;
        @BindView(R.id.txt_name_recommend_item)
        TextView txtNameRecommendItem;
        @BindView(R.id.txt_content_recommend_item)
        TextView txtContentRecommendItem;
        @BindView(R.id.txt_click_recommend_item)
        TextView txtClickRecommendItem;

        public RecommendIntegralViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    private void bindRecommendHolder(RecommendIntegralViewHolder Holder,int position){
        IntegralMallBean.IntegralMallData data = dataList.get(position);
        Holder.txtNameRecommendItem.setText(data.title);
        // integral is compared as the string "0"; for example integral "200" with amount 50 gives
        // points plus money, integral "0" gives money only, and integral "200" with amount 0 falls
        // through to points only.
        if(!data.integral.equals("0")&&data.amount>0.0){
            //积分+金额
            Holder.txtContentRecommendItem.setText(String.format("%s分+%s元", data.integral,Utils.delPoint(data.amount.toString())));
        }else if(data.integral.equals("0")){
            //只有金额
            Holder.txtContentRecommendItem.setText(String.format("%s元", Utils.delPoint(data.amount.toString())));
        }else {
            //只有积分
            Holder.txtContentRecommendItem.setText(String.format("%s分",data.integral));
        }
        GlideUtils.loadImageView(context,data.cover,Holder.imgHeadRecommendItem);
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still receives clicks.
        Holder.itemView.setOnClickListener(view -> {
            if(myItemClickListener!=null){
                myItemClickListener.onClick(Integer.parseInt(data.id));
            }
        });
    }
}
