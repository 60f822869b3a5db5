/*
 * Shows the user's car rental orders as a RecyclerView list, one row per MyCarData entry. A tap on
 * a row's action button goes to a MyItemClickListener as the row position. Callers append rows
 * with setDataList, which also sets the image base URL, and empty them with clearList. Neither
 * method notifies the RecyclerView, so the caller must do that. Each bind fills name, price and
 * deposit from the entry, reads the brief text and thumbnail out of its JSON snapshot, and picks
 * the status text and button state from the status code.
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
import com.melritix.wsupercar.bean.MyCarBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyCarBean.MyCarData> dataList;
    /**
     * Prefix for every thumbnail path; one value serves all rows.
     */
    private String baseUrl;
    private MyItemClickListener myItemClickListener;

    public MyCarAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Appends rather than replaces, so a refresh must call clearList first. The new baseUrl also
     * applies to rows added earlier.
     */
    public void setDataList(List<MyCarBean.MyCarData> dataList,String baseUrl) {
        this.dataList.addAll(dataList);
        this.baseUrl = baseUrl;
    }

    public void clearList(){
        if (dataList != null){
            dataList.clear();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyCarViewHolder) {
            bindMyCarHolder((MyCarViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Returns the live list the adapter draws from, not a copy, so a caller's changes show up on
     * the next bind.
     */
    public List<MyCarBean.MyCarData> getDataList(){
        return dataList;
    }

    private void bindMyCarHolder(MyCarViewHolder holder, int position) {
        MyCarBean.MyCarData myCarData = dataList.get(position);
        // Two spaces separate name and brand, so "A" and "B" show as "A  B".
        holder.txtMyCarName.setText(myCarData.car_name + "  " + myCarData.car_brand);
        paringJson(myCarData.snapshot, holder.txtMyCarIntroduction, holder.imgMyCarItem);
        holder.txtMyCarMoney.setText(Utils.delPoint(myCarData.rental) + "/月");
        holder.txtMyCarAllMoney.setText("总价 " + Utils.delPoint(myCarData.deposit));
        // Status "20" awaits rent payment, "90" is finished, "30" is terminated, and any other
        // code falls to the confirming branch. Every branch sets the visibility of both status
        // views, so a recycled row never keeps the badge of its previous status.
        if (myCarData.status.equals("20")) {
            //待支付--去支付
            holder.txtMyCarPay.setText("租金待支付");
            holder.txtMyCarType2.setVisibility(View.GONE);
            holder.txtMyCarType.setVisibility(View.VISIBLE);
            // Re-enabled here because the confirming branch disables this same view when a row is
            // recycled.
            holder.txtMyCarType.setEnabled(true);
            if (myCarData.overdue.equals("1")) {
                //已逾期
                holder.txtMyCarType.setText("已逾期");
                // Selection switches the button to its overdue look. Both branches build the same
                // deadline text, so num "3" gives 第3期 followed by last_date.
                holder.txtMyCarType.setSelected(true);
                holder.txtMyCarTime.setText(String.format("第%s期最晚支付时间%s，请在最晚支付 时间前进行支付，以免造成您的损失。", myCarData.num, myCarData.last_date));
            } else {
                holder.txtMyCarType.setText("去支付");
                holder.txtMyCarType.setSelected(false);
                holder.txtMyCarTime.setText(String.format("第%s期最晚支付时间%s，请在最晚支付 时间前进行支付，以免造成您的损失。", myCarData.num, myCarData.last_date));
            }
        } else if (myCarData.status.equals("90")) {
            //订单已完成
            holder.txtMyCarPay.setText("订单已完成");
            holder.txtMyCarTime.setText("如果您还没有给爱车过户，请联系客服～");
            // Finished and terminated rows show the static badge and hide the action button, so
            // they receive no taps.
            holder.txtMyCarType2.setText("已完成");
            holder.txtMyCarType2.setVisibility(View.VISIBLE);
            holder.txtMyCarType.setVisibility(View.GONE);
        } else if (myCarData.status.equals("30")) {
            //订单终止
            holder.txtMyCarPay.setText("订单终止");
            holder.txtMyCarTime.setText("该订单已中止，如有疑问请联系客服～");
            holder.txtMyCarType2.setText("终止");
            holder.txtMyCarType2.setVisibility(View.VISIBLE);
            holder.txtMyCarType.setVisibility(View.GONE);
        } else {
            //订单确认中
            holder.txtMyCarType.setVisibility(View.VISIBLE);
            holder.txtMyCarType2.setVisibility(View.GONE);
            holder.txtMyCarPay.setText("订单确认中");
            holder.txtMyCarTime.setText("该订单需与您沟通，请保持电话畅通～");
            holder.txtMyCarType.setText("审核中");
            // Disabled so the 审核中 label ignores taps while the order is being confirmed; it is
            // also deselected, which clears a leftover overdue look.
            holder.txtMyCarType.setEnabled(false);
            holder.txtMyCarType.setSelected(false);
        }
        // Set on every bind, this replaces the listener from the row's previous use and captures
        // this bind's position. It fires only while the button is visible and enabled.
        holder.txtMyCarType.setOnClickListener(v -> {
            if (myItemClickListener!=null){
                myItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Loads the thumbnail from baseUrl + "/" + thumb_img, so base "img" and path "a.jpg" give
     * "img/a.jpg". A missing key or malformed text is logged and clears the text and image, so a
     * recycled row never keeps the previous order's values.
     */
    private void paringJson(String mString, TextView txtMyCarIntroduction, ImageView imgMyCarItem) {
        try {
            JSONObject jsonObject = new JSONObject(mString);
            String brief = (String) jsonObject.get("brief");
            String thumbImg = (String) jsonObject.get("thumb_img");
            txtMyCarIntroduction.setText(brief);
            GlideUtils.loadImageView(context, baseUrl + "/" + thumbImg, imgMyCarItem);
        } catch (JSONException e) {
            e.printStackTrace();
            txtMyCarIntroduction.setText("");
            GlideUtils.loadImageView(context, null, imgMyCarItem);
        }
    }

    /**
     * Holds one row's views. The constructor binds all nine annotated fields in one call, which
     * throws if the inflated layout lacks any of the ids.
     */
    class MyCarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_my_car_name)
        TextView txtMyCarName;
        @BindView(R.id.txt_my_car_introduction)
        TextView txtMyCarIntroduction;
        @BindView(R.id.txt_my_car_money)
        TextView txtMyCarMoney;
        @BindView(R.id.txt_my_car_all_money)
        TextView txtMyCarAllMoney;
        @BindView(R.id.txt_my_car_pay)
        TextView txtMyCarPay;
        @BindView(R.id.txt_my_car_time)
        TextView txtMyCarTime;
        @BindView(R.id.txt_my_car_type)
        TextView txtMyCarType;
        @BindView(R.id.img_my_car_item)
        ImageView imgMyCarItem;
        @BindView(R.id.txt_my_car_type_2)
        TextView txtMyCarType2;

        public MyCarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
