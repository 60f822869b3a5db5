/*
 * Hosts the garage screen: a title plus a ViewPager of five GarageContentFragment pages, one per
 * category, linked to a SlidingTabLayout. The starting tab comes from MyApplication's
 * garageTabIndex, and an EventBus CarStatusEvent of type "go_garage_tab_index" can switch tabs
 * later. onDestroy resets that index to 0 and unregisters from EventBus.
 */
package com.melritix.wsupercar.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.event.CarStatusEvent;
import com.melritix.wsupercar.view.SlidingTabLayout;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车库
 */
public class GarageFragment extends BaseFragment {

    @BindView(R.id.txt_title_home)
    TextView txtTitleHome;
    @BindView(R.id.viewpager_garage)
    ViewPager viewpagerGarage;
    @BindView(R.id.stl_garage_title)
    SlidingTabLayout stlGarageTitle;
    /**
     * Index i of this array labels the page created with car_type i, so the order here must match
     * the categories those values select.
     */
    private String[] mTitles = {"全部", "超跑", "商务", "SUV", "轿车"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initUtils() {
        // Checking first avoids registering twice if initUtils runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View view) {
        txtTitleHome.setText("车库");
        // The count 5 matches mTitles.length. Page i receives car_type String.valueOf(i), so the
        // first tab gets "0" and the last gets "4".
        for (int i = 0; i < 5; i++) {
            GarageContentFragment garageContentFragment = new GarageContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("car_type", String.valueOf(i));
            garageContentFragment.setArguments(bundle);
            fragmentList.add(garageContentFragment);
        }
        viewpagerGarage.setAdapter(new MyFragmentAdapter(getChildFragmentManager()));
        stlGarageTitle.setUpViewPager(viewpagerGarage, mTitles);
        // Opens on the tab index stored in the application object, which onDestroy sets back to 0.
        viewpagerGarage.setCurrentItem(MyApplication.getInstance().garageTabIndex);
    }

    @Override
    protected void initListener() {

    }

    /**
     * status must hold a decimal page index. A null status or a non-numeric string makes parseInt
     * throw NumberFormatException, so senders need the two-argument constructor with a value such
     * as "2".
     */
    public void onEvent(CarStatusEvent carStatusEvent) {
        if ("go_garage_tab_index".equals(carStatusEvent.type)) {
            viewpagerGarage.setCurrentItem(Integer.parseInt(carStatusEvent.status));
        }
    }

    /**
     * Serves the pre-built fragments in list order. It is an inner class so it can read
     * fragmentList directly.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_garage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared tab index so the next garage screen starts on the first tab, then
        // unregisters from EventBus.
        MyApplication.getInstance().garageTabIndex = 0;
        EventBus.getDefault().unregister(this);
    }
}
