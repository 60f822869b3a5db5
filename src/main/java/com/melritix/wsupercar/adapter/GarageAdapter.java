/*
 * Binds one garage row per GarageDataBean.DataBean, showing its name, a price text and a thumbnail
 * with rounded corners, or a plain drawable when no thumbnail is set.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.ListBaseAdapter;
import com.melritix.wsupercar.base.SuperViewHolder;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

/*
 * 车子仓库 适配器
 * */
public class GarageAdapter extends ListBaseAdapter<GarageDataBean.DataBean> {

    public GarageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_garage_content_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GarageDataBean.DataBean dataBean = mDataList.get(position);
        TextView txtGarageName = holder.getView(R.id.tv_garage_item_name);
        txtGarageName.setText(dataBean.name);
        TextView txtGaragePrice = holder.getView(R.id.tv_garage_item_price);

        // For the two type literals "短租" and "长租", the price is the package rental over min_day
        // days, so a min_day of 3 ends in "/3天". Any other type shows vip_rental for a single day,
        // ending in "/天". Both values pass through Utils.delPoint first.
        if (dataBean.type.equals("短租")||dataBean.type.equals("长租")) {
            txtGaragePrice.setText(String.format("%s/%s天", Utils.delPoint(dataBean.vip_package_rental), dataBean.min_day));
        } else {
            txtGaragePrice.setText(String.format("%s/天", Utils.delPoint(dataBean.vip_rental)));
        }

        ImageView imgGarage = holder.getView(R.id.img_garage_item);
        // Setting the fallback drawable in the else branch means a row without a thumbnail never
        // keeps an image from an earlier bind.
        if (!TextUtils.isEmpty(dataBean.thumb_img)) {
            GlideUtils.loadCornerImageView(mContext, dataBean.thumb_img, imgGarage, 10);
        } else {
            imgGarage.setImageResource(R.drawable.bg_f4f4f4);
        }

    }

}
