/*
 * Shows a list of coupons from which at most one can be picked, using rows inflated from
 * item_coupons_d. onBindViewHolder fills each row from dataList according to the coupon's cate,
 * shows its date range and ties a row click to setSelectPosN. setSelectPosN toggles selectPos,
 * rebinds every row so setSelectCou marks only the chosen image, and reports the new position to
 * the listener. Callers supply data through setDataList and may preset the choice with
 * setSelectPos, and neither of these refreshes the list by itself.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.CouponsBean;
import com.melritix.wsupercar.utils.TimeUtil;
import com.melritix.wsupercar.utils.Utils;

import java.util.List;

public class SelectCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CouponsBean.CouponsData> dataList;
    private Context context;

    private MyItemClickListener myItemClickListener;

    public SelectCouponsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Index of the chosen coupon in dataList, or -1 when none is chosen.
     */
    private int selectPos = -1;

    public void setDataList(List<CouponsBean.CouponsData> dataList) {
        this.dataList = dataList;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_coupons_d, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponsViewHolder) {
            bindCoupons((CouponsViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before setDataList is called, counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    private void bindCoupons(CouponsViewHolder holder, int position) {
        CouponsBean.CouponsData couponData = dataList.get(position);

        // Every bind hides the style label and shows the select image, so a recycled row never
        // carries over an earlier state for these two views.
        holder.txtStyleCoupons.setVisibility(View.GONE);
        holder.imgCouponSelect.setVisibility(View.VISIBLE);
        // Only cate "1" and "2" set the amount, the type label and the backgrounds. "1" shows the
        // left text and hides the right one, and "2" does the reverse.
        switch (couponData.cate) {
            case "1":
                holder.txtLeftCoupons.setVisibility(View.VISIBLE);
                holder.txtRightCoupons.setVisibility(View.GONE);
                holder.txtMoneyCoupons.setText(Utils.delPoint(couponData.amount));
                holder.txtStyleCoupons.setBackgroundColor(context.getResources().getColor(R.color.text_color_FF8055));
                holder.txtTypeCoupons.setText("抵扣券");
                holder.linearLeftCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_discount));
                holder.linearRightCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_discount_copy));
                break;
            case "2":
                holder.txtLeftCoupons.setVisibility(View.GONE);
                holder.txtRightCoupons.setVisibility(View.VISIBLE);
                // The amount is divided by ten before display, so an amount of "85" becomes 8.5
                // and String.valueOf passes "8.5" to delPoint. A non-numeric amount makes
                // parseDouble throw.
                double dZK = Double.parseDouble(couponData.amount);
                holder.txtMoneyCoupons.setText(Utils.delPoint(String.valueOf(dZK / 10)));
                holder.txtStyleCoupons.setBackgroundColor(context.getResources().getColor(R.color.text_color_FFA700));
                holder.txtTypeCoupons.setText("打折券");
                holder.linearLeftCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_deduction));
                holder.linearRightCoupons.setBackground(context.getResources().getDrawable(R.mipmap.icon_bg_deduction_copy));
                break;
        }
        holder.txtTimeCoupons.setText(String.format("%s —— %s", TimeUtil.stringToDate(couponData.date_start, "yyyy-MM-dd"), TimeUtil.stringToDate(couponData.date_end, "yyyy-MM-dd")));

        // The lambda keeps the position this row was bound at, and the full rebind after each
        // click sets it again for every row.
        holder.itemView.setOnClickListener(v -> setSelectPosN(position));

        setSelectCou(holder.imgCouponSelect, position);
    }

    private void setSelectPosN(int position) {
        // Tapping the chosen row clears the choice to -1, and tapping any other row moves the
        // choice there. For example, with selectPos 2, a tap on row 2 gives -1 and a tap on row 5
        // gives 5.
        if (position == selectPos) {
            selectPos = -1;
        } else {
            selectPos = position;
        }
        // Rebinds all rows because both the previously chosen row and the newly chosen row need
        // their image state changed.
        notifyDataSetChanged();
        if (myItemClickListener != null) {
            // The listener gets the new selectPos, so a value of -1 tells it that nothing is
            // chosen.
            myItemClickListener.onClick(selectPos);
        }
    }

    private void setSelectCou(ImageView imageView, int position) {
        if (position == selectPos) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }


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
        @BindView(R.id.img_coupon_select)
        ImageView imgCouponSelect;
        @BindView(R.id.linear_left_coupons)
        LinearLayout linearLeftCoupons;
        @BindView(R.id.linear_right_coupons)
        LinearLayout linearRightCoupons;

        public CouponsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
