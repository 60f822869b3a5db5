/*
 * Shows a list of rental entries, each row with an image, a name and a price per day count, and
 * reports row taps through an optional callback. Callers add entries with setDataList and empty
 * the list with clear. Both methods change only dataList and never notify RecyclerView, so the
 * caller must call a notify method afterwards. Every row uses the single item_home_perferential
 * layout.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页租赁列表
 */
public class HomePerferentialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Created in the constructor and only ever appended to or cleared, so it stays non-null for
     * the adapter's life.
     */
    private List<GarageDataBean.DataBean> dataList;

    public HomePerferentialListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomePerferentialHolder(LayoutInflater.from(context).inflate(R.layout.item_home_perferential, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is safe because onCreateViewHolder only ever creates HomePerferentialHolder.
        bindPerHolder((HomePerferentialHolder) holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class HomePerferentialHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_lease_item)
        ImageView imgLeaseItem;
        @BindView(R.id.txt_lease_name_item)
        TextView txtLeaseNameItem;
        @BindView(R.id.txt_lease_data_item)
        TextView txtLeaseDataItem;

        public HomePerferentialHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindPerHolder(HomePerferentialHolder bpHolder, final GarageDataBean.DataBean dataBean, int position) {
        bpHolder.txtLeaseNameItem.setText(dataBean.name);
        // The package_rental value goes through Utils.delPoint before it is formatted into the
        // price text below.
        String days = Utils.delPoint(dataBean.package_rental);
        // An empty or null thumb_img shows the flat bg_f4f4f4 drawable instead of starting an
        // image load.
        if (!TextUtils.isEmpty(dataBean.thumb_img)) {
            GlideUtils.loadImageView(context, dataBean.thumb_img, bpHolder.imgLeaseItem, R.mipmap.logo);
        } else {
            bpHolder.imgLeaseItem.setImageResource(R.drawable.bg_f4f4f4);
        }
        // The listener captures this row's dataBean. It reads itemHomePerClick only when the row
        // is tapped, so a callback set after binding still receives the tap.
        bpHolder.itemView.setOnClickListener(view -> {
            if (null != itemHomePerClick) {
                itemHomePerClick.click(dataBean);
            }
        });
        // The result is "price/min_day天", so a price of "300" with min_day "3" shows "300/3天".
        bpHolder.txtLeaseDataItem.setText(String.format("%s/%s天", days, dataBean.min_day));
    }

    //item租赁点击事件
    private ItemHomePerClick itemHomePerClick;

    public void setItemHomePerClick(ItemHomePerClick itemHomePerClick) {
        this.itemHomePerClick = itemHomePerClick;
    }

    public interface ItemHomePerClick {
        void click(GarageDataBean.DataBean gDB);
    }

    /**
     * Appends to the current rows rather than replacing them, and a null list throws from addAll.
     * No notify is sent.
     */
    public void setDataList(List<GarageDataBean.DataBean> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
    }

    /**
     * Empties the list in place without notifying RecyclerView.
     */
    public void clear() {
        dataList.clear();
    }

    /**
     * Returns the live backing list, so changes made through it change what the adapter shows.
     */
    public List<GarageDataBean.DataBean> getDataList() {
        return dataList;
    }
}
