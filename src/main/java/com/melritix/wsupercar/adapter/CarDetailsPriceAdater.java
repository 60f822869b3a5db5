/*
 * Feeds a list widget through BaseAdapter with price rows, each holding a time title and four
 * member-level prices. Rows reuse convertView with their ViewHolder stored in the view's tag, so
 * views are looked up only when a row is first inflated. The adapter owns its data list:
 * setDataList copies the input into a new list, addDataList appends to it, and clear empties it,
 * and each of these then calls notifyDataSetChanged.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.CarDetailsPriceDefiningBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 *
 */
public class CarDetailsPriceAdater extends BaseAdapter {
    public Context context;
    public LayoutInflater mInflater = null;
    /**
     * This stays null until setDataList or addDataList runs, and getCount and getItem treat null
     * as an empty list.
     */
    public List<CarDetailsPriceDefiningBean> datas;

    public CarDetailsPriceAdater(Context context){
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datas != null) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarDetailsPriceAdater.ViewHolder holder = null;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is stored as the tag. Otherwise the holder saved in the tag from the earlier
        // inflation is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adater_car_details_price_item, parent, false);
            holder = new CarDetailsPriceAdater.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarDetailsPriceAdater.ViewHolder) convertView.getTag();
        }

        CarDetailsPriceDefiningBean dataBean = datas.get(position);
        holder.tvCarDetailsPriceTime.setText(dataBean.time_title);
        holder.tvCarDetailsPriceMemberOne.setText(dataBean.member_one_price);
        holder.tvCarDetailsPriceMemberTwo.setText(dataBean.member_two_price);
        holder.tvCarDetailsPriceMemberThree.setText(dataBean.member_three_price);
        // The colour is set in both branches because rows are recycled: a view first used at index
        // 3 turns black and must be reset when it is reused for another index.
        if(position == 3){
            holder.tvCarDetailsPriceMemberFour.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            holder.tvCarDetailsPriceMemberFour.setTextColor(context.getResources().getColor(R.color.text_color_ee6c04));
        }
        holder.tvCarDetailsPriceMemberFour.setText(dataBean.member_four_price);


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_car_details_price_time)
        TextView tvCarDetailsPriceTime;
        @BindView(R.id.tv_car_details_price_member_one)
        TextView tvCarDetailsPriceMemberOne;
        @BindView(R.id.tv_car_details_price_member_two)
        TextView tvCarDetailsPriceMemberTwo;
        @BindView(R.id.tv_car_details_price_member_three)
        TextView tvCarDetailsPriceMemberThree;
        @BindView(R.id.tv_car_details_price_member_four)
        TextView tvCarDetailsPriceMemberFour;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Replaces the data with a copy of dataList, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void setDataList(List<CarDetailsPriceDefiningBean> dataList) {
        datas = new ArrayList<>();
        datas.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addDataList(List<CarDetailsPriceDefiningBean> dataList) {
        // When there is no list yet, appending is the same as setting.
        if (datas == null) {
            setDataList(dataList);
        } else {
            datas.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when no data has been set.
     */
    public void clear() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list and not a copy, so changing it does not call
     * notifyDataSetChanged.
     */
    public List<CarDetailsPriceDefiningBean> getdatas() {
        return datas;
    }
}
