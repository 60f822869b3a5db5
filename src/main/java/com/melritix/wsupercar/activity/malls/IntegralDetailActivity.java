/*
 * Screen showing a points detail list in a RecyclerView; the layout id comes from
 * getContentViewResourceId, the views are injected by the ButterKnife binding, and the only action
 * wired up is the return image closing the screen.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;

public class IntegralDetailActivity extends BaseActivity {


    @BindView(R.id.rv_integral_detail)
    RecyclerView rvIntegralDetail;
    @BindView(R.id.img_integral_detail_return)
    ImageView imgIntegralDetailReturn;
    @BindView(R.id.txt_integral_detail_click)
    TextView txtIntegralDetailClick;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_integral_detail;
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

    /**
     * Both bound ids reach this method through the binding's click listeners, and the switch picks
     * the action by the clicked view's id.
     */
    @OnClick({R.id.img_integral_detail_return, R.id.txt_integral_detail_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_integral_detail_return:
               finish();
                break;
        }
    }


}
