/*
 * Backs a ListView or similar AdapterView with Tip results, showing each tip's name and, when
 * present, its address. setDataList replaces the data with a copy of the given list, addDataList
 * appends to it, and clear empties it. All three call notifyDataSetChanged. Rows are recycled
 * through a ViewHolder stored in each view's tag.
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

import com.amap.api.services.help.Tip;
import com.melritix.wsupercar.R;

import java.util.ArrayList;
import java.util.List;

public class InputTipsAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Stays null until the first setDataList or addDataList call, and every reader checks it for
	 * null.
	 */
	private List<Tip> mListTips;

	public InputTipsAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		if (null != mListTips) {
			return mListTips.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (null != mListTips) {
			return mListTips.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A view is inflated only when there is none to reuse, and its holder is stored in the tag
		// so later reuse skips the view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adater_poi_search_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With no data list, the recycled or new view is returned without binding.
		if (mListTips == null) {
			return convertView;
		}
		Tip item = mListTips.get(position);
		holder.tvPoiSearchItemTitle.setText(item.getName());
		String address=item.getAddress();
		// A null or empty address hides the second line. VISIBLE must be set again in the other
		// branch because a recycled row may have been hidden.
		if (address == null||address.equals("")){
			holder.tvPoiSearchItemDes.setVisibility(View.GONE);
		}else {
			holder.tvPoiSearchItemDes.setVisibility(View.VISIBLE);
			holder.tvPoiSearchItemDes.setText(address);
		}
		return convertView;
	}

	/**
	 * Copies the list into a new ArrayList, so later changes to the caller's list do not affect
	 * the adapter.
	 */
	public void setDataList(List<Tip> list) {
		mListTips=new ArrayList<>();
		mListTips.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * On the first call this behaves like setDataList, and after that it appends to the list.
	 */
	public void addDataList(List<Tip> list) {
		if (mListTips == null) {
			setDataList(list);
		}else {
			mListTips.addAll(list);
			notifyDataSetChanged();
		}

	}

	public void clear() {
		if (mListTips != null) {
			mListTips.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the live list, or null before any data has been set.
	 */
	public List<Tip> getdatas() {
		return mListTips;
	}

	class ViewHolder {
		@BindView(R.id.tv_poi_search_item_title)
		TextView tvPoiSearchItemTitle;
		@BindView(R.id.tv_poi_search_item_des)
		TextView tvPoiSearchItemDes;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
