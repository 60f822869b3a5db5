/*
 * Backs an AdapterView with PoiItem search results, one row per item showing the title and a line
 * built from province, area name and snippet. datas stays null until setDataList or addDataList
 * first runs, and each of them and clear call notifyDataSetChanged so the widget re-reads getCount
 * and getView.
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

import com.amap.api.services.core.PoiItem;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdater extends BaseAdapter{
    public LayoutInflater mInflater = null;
    public Context context;
    public List<PoiItem> datas;

    public PoiSearchAdater(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null datas, before any data is set, counts as an empty list.
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return datas!=null?datas.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // A recycled row already carries its ViewHolder in its tag, so inflation and ButterKnife
        // binding happen only for new rows.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.adater_poi_search_item, viewGroup,false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }
        PoiItem item = datas.get(i);
        vh.tvPoiSearchItemTitle.setText(item.getTitle());
        // The three parts are joined with no separator, so province A, area B and snippet C show
        // as ABC.
        vh.tvPoiSearchItemDes.setText(item.getProvinceName()+item.getAdName()+item.getSnippet());
        LogHelper.e("kkk=="+item.getProvinceName()+"=="+item.getAdName()+"=="+item.getSnippet()+"=="+item.getPoiExtension()+"=="+item.getSubPois());
        LogHelper.e("kkk===="+item.toString());

        return convertView;
    }



    public void setDataList(List<PoiItem> list){
        // The caller's items are copied into a fresh ArrayList, so later changes to the caller's
        // list do not reach the adapter.
        datas = new ArrayList<>();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<PoiItem> list){
        // Before the first load this falls back to setDataList; afterwards new items are appended
        // after the existing ones.
        if(datas==null){
            setDataList(list);
        }else {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        if(datas!=null){
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public List<PoiItem> getdatas(){
        return datas;
    }

    class ViewHolder{
        @BindView(R.id.tv_poi_search_item_title)
        TextView tvPoiSearchItemTitle;
        @BindView(R.id.tv_poi_search_item_des)
        TextView tvPoiSearchItemDes;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
