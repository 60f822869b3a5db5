/*
 * Fills a fixed grid of nine cells: position 4 is a clickable centre cell, and the other eight
 * show prize items from the data list. getItemViewType returns type 2 for the centre and 1 for
 * every other position, and onCreateViewHolder inflates the matching layout. onBindViewHolder maps
 * grid positions to list indices by skipping the centre. selectPos marks the highlighted cell, and
 * the listener receives the centre cell's position when it is tapped. None of the setters notify
 * the adapter, so changes show only after the caller refreshes.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.bean.SignMallBean;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class LuckyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SignMallBean.SignMallData.ItemsData> dataList;
    /**
     * A grid position from 0 to 8, not a list index; for example, list index 4 appears at grid
     * position 5. The value -1 matches no position, so no cell is highlighted until setSelectPos
     * runs.
     */
    private int selectPos = -1;
    private String baseUrl;
    private MyItemClickListener myItemClickListener;

    public LuckyAdapter(Context context) {
        this.context = context;
        // Starts empty so that bindLyHolder's isEmpty check skips content before setDataList runs.
        dataList = new ArrayList<>();
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * A non-empty list needs at least eight entries, because grid position 8 reads index 7. The
     * baseUrl is prepended to each cover path with nothing in between.
     */
    public void setDataList(List<SignMallBean.SignMallData.ItemsData> dataList, String baseUrl) {
        this.dataList = dataList;
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only position 4 yields type 2, so exactly one cell uses the click layout.
        if (viewType == 2) {
            return new ClickHolder(LayoutInflater.from(context).inflate(R.layout.item_click_lucky, parent, false));
        } else {
            return new LYViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lucky, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LYViewHolder) {
            bindLyHolder(((LYViewHolder) holder), position);
        } else if (holder instanceof ClickHolder) {
            bindClick(((ClickHolder) holder), position);
        }
    }

    private void bindLyHolder(LYViewHolder holder, int position) {
        // With a null or empty list, the cell's views keep whatever they showed before, and only
        // the selection state below is updated.
        if (dataList != null && !dataList.isEmpty()) {
            // position 4 is the center click cell, so later cells shift back by one
            if (position > 4) {
                setDataContent(dataList.get(position - 1), holder);
            } else {
                if (position < 4) {
                    setDataContent(dataList.get(position), holder);
                }
            }


        }
        // Both branches set the selected state, so a recycled cell never keeps an old highlight.
        if (selectPos == position) {
            holder.flSelectLucky.setSelected(true);
        } else {
            holder.flSelectLucky.setSelected(false);
        }
    }

    private void bindClick(ClickHolder holder, int position) {
        // The lambda captures the bind-time position, which is always 4 here, because only
        // position 4 creates a ClickHolder.
        holder.flItemLucky.setOnClickListener(view -> {
            if (myItemClickListener != null) {
                myItemClickListener.onClick(position);
            }
        });
    }

    private void setDataContent(SignMallBean.SignMallData.ItemsData listData, LYViewHolder holder) {
        // A title equal to this string shows only the title text. Any other title shows the name
        // and a cover image instead. A null title would throw at equals.
        if (listData.title.equals("谢谢参与")) {
            holder.txtTitleMallItem.setVisibility(View.VISIBLE);
            holder.txtNameMallItem.setVisibility(View.GONE);
            holder.imgTitleMallItem.setVisibility(View.GONE);
            holder.txtTitleMallItem.setText(listData.title);
        } else {
            holder.txtTitleMallItem.setVisibility(View.GONE);
            holder.txtNameMallItem.setVisibility(View.VISIBLE);
            holder.imgTitleMallItem.setVisibility(View.VISIBLE);
            holder.txtNameMallItem.setText(listData.title);

            // For example, a baseUrl ending in "/img/" plus a cover "a.png" gives "/img/a.png";
            // without a slash on either side, the two parts run together.
            GlideUtils.loadImageViewThumbnail(context, baseUrl + listData.cover, holder.imgTitleMallItem);
        }
    }


    @Override
    public int getItemCount() {
        // The count is fixed at nine whatever the list size, which is why bindLyHolder must map
        // positions to indices itself.
        return 9;
    }

    class LYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_select_lucky)
        FrameLayout flSelectLucky;
        @BindView(R.id.txt_name_mall_item)
        TextView txtNameMallItem;
        @BindView(R.id.img_title_mall_item)
        ImageView imgTitleMallItem;
        @BindView(R.id.txt_title_mall_item)
        TextView txtTitleMallItem;


        public LYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class ClickHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_item_lucky)
        FrameLayout flItemLucky;

        public ClickHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This is the only position that returns type 2.
        if (position == 4) {
            return 2;
        }
        return 1;
    }
}
