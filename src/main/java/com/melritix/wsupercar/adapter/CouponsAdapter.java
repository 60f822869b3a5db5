/*
 * Lists coupons in a RecyclerView, one item_coupons_d row for each entry of dataList. bindCoupons
 * first styles the row by coupon kind (cate), which chooses the amount text, the label, whether
 * the left or right unit text shows, and the background images. The status switch then runs and
 * can replace the label colour and both backgrounds with a grey look. Taps report the row position
 * to the optional MyItemClickListener. setDataList stores the list without notifying, so the
 * caller triggers the refresh.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.CouponsBean;
import com.melritix.wsupercar.utils.TimeUtil;
import com.melritix.wsupercar.utils.Utils;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setDataList is called, and getItemCount reports 0 until then.
     */
    private List<CouponsBean.CouponsData> dataList;

    private MyItemClickListener myItemClickListener;

    public CouponsAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<CouponsBean.CouponsData> dataList) {
        this.dataList = dataList;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupons_d, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CouponsViewHolder) {
            bindCoupons((CouponsViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 数据绑定
     */
    private void bindCoupons(CouponsViewHolder holder, int position) {
        CouponsBean.CouponsData couponsData = dataList.get(position);

        // cate must not be null, since a switch on a null String throws NullPointerException; any
        // value other than "1" or "2" skips the kind-specific styling.
        switch (couponsData.cate) {
            case "2" : {
                // 打折券
                holder.txtLeftCoupons.setVisibility(View.GONE);
                holder.txtRightCoupons.setVisibility(View.VISIBLE);

                // A non-numeric amount makes parseDouble throw NumberFormatException. The stored
                // amount is divided by ten for display: "85" becomes 8.5, and "90" becomes 9.0,
                // which Utils.delPoint receives as the string "9.0".
                double amount = Double.parseDouble(couponsData.amount);
                holder.txtMoneyCoupons.setText(Utils.delPoint(String.valueOf(amount/10.0)));

                holder.txtStyleCoupons.setBackgroundColor(context.getResources().getColor(R.color.text_color_FFA700));
                holder.txtTypeCoupons.setText("打折券");

                holder.linearLeftCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_deduction));
                holder.linearRightCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_deduction_copy));
                break;
            }
            case "1" : {
                // 抵扣券
                holder.txtLeftCoupons.setVisibility(View.VISIBLE);
                holder.txtRightCoupons.setVisibility(View.GONE);
                holder.txtMoneyCoupons.setText(Utils.delPoint(couponsData.amount));

                holder.txtStyleCoupons.setBackgroundColor(context.getResources().getColor(R.color.text_color_FF8055));
                holder.txtTypeCoupons.setText("抵扣券");

                holder.linearLeftCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_discount));
                holder.linearRightCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_discount_copy));
                break;
            }
            default:
                break;
        }
        // Both dates go through TimeUtil.stringToDate with the same yyyy-MM-dd pattern and are
        // joined start first.
        holder.txtTimeCoupons.setText(String.format("%s —— %s", TimeUtil.stringToDate(couponsData.date_start, "yyyy-MM-dd"),
                TimeUtil.stringToDate(couponsData.date_end, "yyyy-MM-dd")));

        // This runs after the cate switch so that used and expired coupons replace the coloured
        // label and backgrounds set there with grey ones, while unused coupons keep the cate
        // styling and only get their label text. As with cate, status must not be null.
        switch (couponsData.status) {
            case "1" : {
                // 未使用
                holder.txtStyleCoupons.setText("未使用");
                break;
            }
            case "2" : {
                // 已使用
                holder.txtStyleCoupons.setBackgroundColor(context.getResources().getColor(R.color.text_color_999999));
                holder.txtStyleCoupons.setText("已使用");

                holder.linearLeftCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_duse));
                holder.linearRightCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_duse_copy));
                break;
            }
            case "3" : {
                // 已过期
                holder.txtStyleCoupons.setBackgroundColor(context.getResources().getColor(R.color.text_color_999999));
                holder.txtStyleCoupons.setText("已过期");

                holder.linearLeftCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_duse));
                holder.linearRightCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_duse_copy));
                break;
            }
            default:
                break;
        }

        // The listener is checked when the row is tapped, not when it is bound, so a listener set
        // after binding still takes effect.
        holder.itemView.setOnClickListener((View v) -> {
            if (myItemClickListener != null) {
                myItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Holds the nine views of one coupon row, which ButterKnife.bind fills from itemView.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_money_coupons)
        TextView txtMoneyCoupons;
        @BindView(R.id.txt_type_coupons)
        TextView txtTypeCoupons;
        @BindView(R.id.txt_style_coupons)
        TextView txtStyleCoupons;
        @BindView(R.id.txt_dis_coupons)
        TextView txtDisCoupons;
        @BindView(R.id.txt_time_coupons)
        TextView txtTimeCoupons;
        @BindView(R.id.txt_right_coupons)
        TextView txtRightCoupons;
        @BindView(R.id.txt_left_coupons)
        TextView txtLeftCoupons;
        @BindView(R.id.linear_left_coupons)
        LinearLayout linearLeftCoupons;
        @BindView(R.id.linear_right_coupons)
        LinearLayout linearRightCoupons;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
