/*
 * Shows a fixed notice layout, with no data loading, listeners or presenter.
 */
package com.melritix.wsupercar.activity.mine;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;

//用户在个人中心首页看到的用车须知，不是在具体订单中的用户须知
public class UseCarNoticeActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_use_car_notice;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initUtils() {

    }

    @Override
    protected void initListener() {

    }
}
