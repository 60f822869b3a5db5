/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each page object is the view
 * itself, so instantiateItem adds the view at that position to the container and returns it,
 * destroyItem removes it, and isViewFromObject compares by identity.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 详情
 */
public class CarDetailsMessageAdater extends PagerAdapter {

    private List<View> viewList;

    public CarDetailsMessageAdater(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }
}
