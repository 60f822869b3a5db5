/*
 * Shows a member's cars as image rows in a RecyclerView. Each row loads a rounded thumbnail and
 * sets a click listener that reports either the car's numeric id or -1 to the shared
 * MyItemClickListener. The is_end value decides which one is reported and whether the overlay
 * image shows. setDataList keeps the caller's list and base URL without notifying the adapter.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.MemberDetailBean;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.List;

public class MemberCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MemberDetailBean.CarsData> dataList;
    private MyItemClickListener myItemClickListener;
    private String baseUrl;

    public MemberCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list. A null list yields zero items, and the base URL is
     * used for every thumbnail.
     */
    public void setDataList(List<MemberDetailBean.CarsData> dataList, String baseUrl) {
        this.dataList = dataList;
        this.baseUrl = baseUrl;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarViewHolder) {
            bindCarHolder(((CarViewHolder) holder), position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private void bindCarHolder(CarViewHolder holder, int position) {
        MemberDetailBean.CarsData data = dataList.get(position);
        // Only the exact string "1" counts as ended. Such a row shows the overlay and reports -1
        // on click, so it never exposes a car id.
        if ("1".equals(data.is_end)) {
            holder.imgOverCar.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so a recycled holder never fires the
            // previous row's handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onClick(-1);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(view -> {
                if (myItemClickListener != null) {
                    // The id is parsed when the row is clicked, not when it is bound. A
                    // non-numeric id throws NumberFormatException at that moment.
                    myItemClickListener.onClick(Integer.parseInt(data.id));
                }
            });
            // The overlay is hidden explicitly, so a recycled holder from an ended row does not
            // keep it.
            holder.imgOverCar.setVisibility(View.GONE);
        }
        // The URL joins the base and thumb with one slash; for example, base "x" and thumb "a.png"
        // give "x/a.png". The value 12 is passed on to GlideUtils as the corner value.
        GlideUtils.loadCornerImageView(context, baseUrl + "/" + data.thumb_img, holder.imgMemberCar, 12);

    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_member_car)
        ImageView imgMemberCar;
        @BindView(R.id.img_over_car)
        ImageView imgOverCar;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
