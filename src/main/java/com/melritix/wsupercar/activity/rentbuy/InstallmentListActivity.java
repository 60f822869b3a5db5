/*
 * Shows the instalment-rent car list in a two-column grid and opens a car's details when an item
 * is tapped. initUtils sets up the title bar and creates the RentBuyListAdapter. initListener then
 * sends the adapter's item callback to CarDetailsActivity. onViewClicked handles the back arrow by
 * finishing the activity.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.adapter.RentBuyListAdapter;
import com.melritix.wsupercar.base.BaseActivity;

/**
 * 名       称：InstallmentListActivity
 * <p>
 * 功       能：分期租界面
 */
public class InstallmentListActivity extends BaseActivity {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.txt_installment_rent_introduce)
    TextView txtInstallmentRentIntroduce;
    @BindView(R.id.rv_installment_rent)
    RecyclerView rvInstallmentRent;

    /**
     * Created in initUtils so that initListener can attach the item click callback to it.
     */
    private RentBuyListAdapter rentBuyListAdapter;

    @Override
    protected void initUtils() {
        rlTitleBg.setBackgroundColor(Color.WHITE);
        tvAppTitle.setText("分期租");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setText("我的分期");
        rentBuyListAdapter = new RentBuyListAdapter(this);
        // The span count of 2 puts two cars in each row.
        rvInstallmentRent.setLayoutManager(new GridLayoutManager(this, 2));
        rvInstallmentRent.setAdapter(rentBuyListAdapter);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The adapter reports the car's id, which opens that car's details with the isToViewCar
        // flag.
        rentBuyListAdapter.setMyItemClickListener(position -> {
            Intent intent = new Intent(this, CarDetailsActivity.class);
            // The number from the callback is sent as a String under car_details_data, and
            // isToViewCar is sent as a boolean true.
            intent.putExtra("car_details_data", String.valueOf(position));
            intent.putExtra("isToViewCar", true);
            startActivity(intent);
        });
    }

    /**
     * All three ids route here; only iv_app_retuen triggers an action.
     */
    @OnClick({R.id.iv_app_retuen, R.id.tv_app_right, R.id.txt_installment_rent_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_app_right:
                break;
            case R.id.txt_installment_rent_introduce:
                break;
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_installment_list;
    }
}
