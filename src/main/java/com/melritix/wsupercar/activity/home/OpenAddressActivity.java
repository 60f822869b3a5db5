/*
 * Shows two four-column grids of regions, one for the support list and one for the comming list,
 * both filled from a single presenter request made in initView. initListener and initView use the
 * adapters and presenter created in initUtils, so initUtils must run first. The reply arrives in
 * backData, which gives each grid its own list and open flag. Tapping an item in the first grid
 * closes the screen, and the second grid has no item listener.
 */
package com.melritix.wsupercar.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.OpenAddressAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AddressBean;
import com.melritix.wsupercar.presenter.home.OpenAddressPresenter;

/**
 * 已开通和未开通的活动
 */
public class OpenAddressActivity extends BaseActivity<OpenAddressPresenter> implements OpenAddressPresenter.OpenAddressListener {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rv_open_add)
    RecyclerView rvOpenAdd;
    @BindView(R.id.rv_the_add)
    RecyclerView rvTheAdd;

    private OpenAddressPresenter openAddressPresenter;
    private OpenAddressAdapter openAddressAdapter;
    /**
     * The same adapter class as openAddressAdapter. Only the setOpen flag passed in backData tells
     * the two apart.
     */
    private OpenAddressAdapter comingAddressAdapter;

    /**
     * 无参数的构造函数
     */
    public OpenAddressActivity() {

    }

    @Override
    protected void initListener() {
        // The click position is ignored, so any tap in the supported grid just finishes.
        openAddressAdapter.setMyItemClickListener(position -> finish());

    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_open_address;
    }

    @Override
    protected void initUtils() {
        openAddressAdapter = new OpenAddressAdapter(this);
        comingAddressAdapter = new OpenAddressAdapter(this);
        openAddressPresenter = new OpenAddressPresenter(this, this);
        setPresenter(openAddressPresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("选择地区");
        rvOpenAdd.setLayoutManager(new GridLayoutManager(this, 4));
        rvOpenAdd.setAdapter(openAddressAdapter);
        rvTheAdd.setLayoutManager(new GridLayoutManager(this, 4));
        rvTheAdd.setAdapter(comingAddressAdapter);
        openAddressPresenter.getAddressData();
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String result) {
        alertToast(result);
    }

    @Override
    public void showMessage(int msgID) {
        alertToast(msgID);
    }

    @Override
    public void backData(AddressBean addressBean) {
        // Reads addressBean.data without a null check, so the presenter must call this only when
        // data is present.
        openAddressAdapter.setOpen(true);
        openAddressAdapter.setDataList(addressBean.data.support);
        openAddressAdapter.notifyDataSetChanged();
        comingAddressAdapter.setOpen(false);
        comingAddressAdapter.setDataList(addressBean.data.comming);
        comingAddressAdapter.notifyDataSetChanged();
    }
}
