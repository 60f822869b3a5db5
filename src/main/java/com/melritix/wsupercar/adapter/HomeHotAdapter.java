/*
 * Binds each hot-car entry held by the shared list base adapter into the adapter_home_hot layout.
 * The base class supplies the layout id through getLayoutId and calls onBindItemHolder with a
 * holder that looks up views by id. Each row gets a title background chosen from the entry's title
 * and a rounded-corner image loaded from its url.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.ListBaseAdapter;
import com.melritix.wsupercar.base.SuperViewHolder;
import com.melritix.wsupercar.bean.PicListBean;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.view.ProportionImageView;

public class HomeHotAdapter extends ListBaseAdapter<PicListBean.HomeBannerData> {

    public HomeHotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_hot;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ProportionImageView mProportionIV = holder.getView(R.id.piv_hot_car);
        TextView mTxtHotCarTitle = holder.getView(R.id.tv_hot_car_title);
        // mDataList is the list inherited from ListBaseAdapter. A null entry leaves both views as
        // they were.
        PicListBean.HomeBannerData gDBean = mDataList.get(position);
        if (gDBean != null) {
            // The title is matched exactly against four fixed strings. A title that matches none
            // of them leaves the background unchanged, and a null title throws
            // NullPointerException from the string switch.
            switch (gDBean.title){
                case "超跑":
                    mTxtHotCarTitle.setBackgroundResource(R.mipmap.icon_hot_car_burning);
                    break;
                case "商务":
                    mTxtHotCarTitle.setBackgroundResource(R.mipmap.icon_hot_car_bussiness);
                    break;
                case "SUV":
                    mTxtHotCarTitle.setBackgroundResource(R.mipmap.icon_hot_car_suv);
                    break;
                case "轿车":
                    mTxtHotCarTitle.setBackgroundResource(R.mipmap.icon_hot_car_saloon_car);
                    break;
            }
            // The image loads whether or not a title case matched. The 10 and the bg_f4f4f4
            // drawable, given twice, are passed straight to GlideUtils.
            GlideUtils.loadCornerImageView(mContext, gDBean.url, mProportionIV, 10, R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);
        }
    }
}
