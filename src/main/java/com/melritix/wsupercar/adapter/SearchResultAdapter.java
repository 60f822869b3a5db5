/*
 * Binds search results through ListBaseAdapter, which supplies mDataList and SuperViewHolder; each
 * row reuses the garage content layout and shows the result's name and its vip_rental as a per-day
 * price.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.ListBaseAdapter;
import com.melritix.wsupercar.base.SuperViewHolder;
import com.melritix.wsupercar.bean.SearchResultBean;

public class SearchResultAdapter extends ListBaseAdapter<SearchResultBean.DataBean> {


    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_garage_content_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SearchResultBean.DataBean bean = mDataList.get(position);
        ((TextView)holder.getView(R.id.tv_garage_item_name)).setText(bean.name);
        ((TextView)holder.getView(R.id.tv_garage_item_price)).setText(String.format("低至%s/天",bean.vip_rental));
    }
}
