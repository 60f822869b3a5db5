/*
 * Builds a product detail page as one list: a head row with an image banner, title, stock and
 * price, then a text row with parameters and description, then one image row per entry in body.
 * Position decides the view type (0 is the head, 1 is the text row, 2 onward are images).
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by holder
 * class. All rows read the single GoodsDetailData set through setDataList, and the caller must
 * refresh after setting it.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.GoodsDetailBean;
import com.melritix.wsupercar.myview.MyImageView;
import com.melritix.wsupercar.utils.GlideImageLoader;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;
import com.youth.banner.Banner;

/*
 * 商品详情页RV适配器
 * */
public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the whole detail record, not a list. A null record or a null body gives zero rows, so
     * no binder runs.
     */
    private GoodsDetailBean.GoodsDetailData dataList;

    public GoodsDetailAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(GoodsDetailBean.GoodsDetailData dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type codes come from getItemViewType: 1 is the head, 2 is the text row, and anything
        // else is an image row.
        switch (viewType) {
            case 1:
                return new DetailHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_head, parent, false));
            case 2:
                return new DetailTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_text, parent, false));
            default:
                return new DetailImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_image, parent, false));
    }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailHeadViewHolder) {
            bindDetailHeadHolder((DetailHeadViewHolder) holder, position);
        } else if (holder instanceof DetailTextViewHolder) {
            bindDetailTextHolder((DetailTextViewHolder) holder, position);
        } else if (holder instanceof DetailImageViewHolder) {
            // The head and text rows take positions 0 and 1, so subtracting 2 maps position 2 to
            // body index 0.
            bindDetailImageHolder((DetailImageViewHolder) holder, position-2);
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null && dataList.body != null) {
            // Two fixed rows plus one per body image; for example, 3 body images give 5 rows.
            return dataList.body.size() + 2;
        } else {
            return 0;
        }
    }

    private void bindDetailHeadHolder(DetailHeadViewHolder holder, int position) {
        int screenWidth = Utils.getWidthPixels(context);
        // The banner fills the screen width at a 375:260 ratio. A 1080 px width gives 1080*260/375
        // = 748 px high after integer division.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 260 / 375);
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        layoutParams.gravity = Gravity.CENTER;
        holder.bannerGoodsDetail.setLayoutParams(layoutParams);
        holder.bannerGoodsDetail.setDelayTime(7000);
        // The banner is started with an empty click handler before its images exist; the data
        // arrives later through update.
        holder.bannerGoodsDetail.setImageLoader(glideImageLoader).setOnBannerListener(position1 -> {
        }).start();
        // Without focus images nothing below runs, so the banner stays empty and the three texts
        // are not set.
        if (dataList == null || dataList.focus == null) {
            return;
        }
        // The loader receives the base URL before update hands it the focus entries.
        glideImageLoader.setBaseUrl(dataList.imgurl);
        holder.bannerGoodsDetail.update(dataList.focus);

        holder.txtGdName.setText(dataList.title);
        // A numeric store such as 12 reads "剩余12件"; any other store text is shown as it is.
        if (Utils.isNumeric(dataList.store)) {
            holder.txtGdNum.setText("剩余" + dataList.store + "件");
    } else {
            holder.txtGdNum.setText(dataList.store);
        }
        // Points and cash are shown together when both apply; for example, integral 200 and amount
        // 50 give "200积分+50元". An integral of "0" shows only the amount. A non-zero integral with
        // an amount of 0 or less shows only the points.
        if (!dataList.integral.equals("0") && dataList.amount > 0) {
            holder.txtGdMoney.setText(dataList.integral + "积分" + "+" + dataList.amount + "元");
        } else {
            if (dataList.integral.equals("0")) {
                holder.txtGdMoney.setText(dataList.amount + "元");
            } else {
                holder.txtGdMoney.setText(dataList.integral + "积分");
            }

        }
        }

    private void bindDetailTextHolder(DetailTextViewHolder holder, int position) {
        // Each card is only made visible here, when its data is non-empty; the starting visibility
        // of both cards comes from the item layout.
        if (dataList.param != null && !dataList.param.isEmpty()) {
            holder.cvGoodsDetailParam.setVisibility(View.VISIBLE);
            // Each bind creates a fresh GoodRvAdapter and a three-column grid for the parameter
            // list, then fills and refreshes it.
            GoodRvAdapter goodRvAdapter = new GoodRvAdapter(context);
            holder.rvGoodItem.setLayoutManager(new GridLayoutManager(context, 3));
            holder.rvGoodItem.setAdapter(goodRvAdapter);
            goodRvAdapter.setDataList(dataList.param);
            goodRvAdapter.notifyDataSetChanged();
        }
        if (dataList.content != null && !dataList.content.isEmpty()) {
            holder.cvGoodsDetailContent.setVisibility(View.VISIBLE);
            holder.txtGoodsDetailContent.setText(dataList.content);
        }
    }

    private void bindDetailImageHolder(DetailImageViewHolder holder, int position) {
        // The image URL is imgurl joined directly to the body entry, with no separator added.
        GlideUtils.loadImageView(context, dataList.imgurl + dataList.body.get(position), holder.imgGoodsDetail);
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 are fixed rows. Every later position is an image row, which
        // matches the minus-two shift in onBindViewHolder.
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 3;
    }
}

    class DetailHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_goods_detail)
        Banner bannerGoodsDetail;
        @BindView(R.id.txt_gd_name)
        TextView txtGdName;
        @BindView(R.id.txt_gd_num)
        TextView txtGdNum;
        @BindView(R.id.txt_gd_money)
        TextView txtGdMoney;

        public DetailHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DetailImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_goods_detail)
        MyImageView imgGoodsDetail;

        public DetailImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DetailTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_goods_detail_1)
        TextView textGoodsDetail1;
        @BindView(R.id.txt_goods_detail_2)
        TextView textGoodsDetail2;
        @BindView(R.id.txt_goods_detail_3)
        TextView textGoodsDetail3;
        @BindView(R.id.txt_goods_detail_content)
        TextView txtGoodsDetailContent;
        @BindView(R.id.cv_goods_detail_param)
        CardView cvGoodsDetailParam;
        @BindView(R.id.cv_goods_detail_content)
        CardView cvGoodsDetailContent;
        @BindView(R.id.rv_goods_item)
        RecyclerView rvGoodItem;

        public DetailTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
