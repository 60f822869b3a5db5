/*
 * Shows a list of coupons and returns the user's pick to the calling screen. initUtils creates the
 * adapter, the list and the presenter. initView attaches the adapter, reads the caller's selected
 * position and asks the presenter for coupons; these arrive in backData and are appended to
 * dataList. Item clicks from the adapter store the chosen coupon's id, category and amount, and
 * the confirm text returns them with RESULT_OK. The shown code relies on initUtils running before
 * initView and initListener, since both use objects created there.
 */
package com.melritix.wsupercar.activity.carport;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.SelectCouponsAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.CouponsBean;
import com.melritix.wsupercar.presenter.carport.SelectCouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter> implements SelectCouponPresenter.SelectCouponListener {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_select_cou_click)
    TextView txtSelectCouClick;
    @BindView(R.id.rv_select_coupon)
    RecyclerView rvSelectCoupon;
    /**
     * The same list object is handed to the adapter in backData. Positions reported by the adapter
     * index into it.
     */
    private List<CouponsBean.CouponsData> dataList;
    private SelectCouponsAdapter couponsAdapter;
    private SelectCouponPresenter selectCouponPresenter;

    /**
     * Index of the chosen coupon, with -1 meaning none. It drives the confirm label and is
     * returned to the caller.
     */
    private int selectpos;
    /**
     * These stay null until the adapter reports a click. After that they hold either the coupon's
     * values or "0" for all three.
     */
    private String id;
    private String cate;
    private String amount;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void initUtils() {
        couponsAdapter=new SelectCouponsAdapter(this);
        dataList=new ArrayList<>();
        tvAppTitle.setText("选择优惠券");
        selectCouponPresenter=new SelectCouponPresenter(this,this);
        setPresenter(selectCouponPresenter);
    }

    @Override
    protected void initView() {
        rvSelectCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvSelectCoupon.setAdapter(couponsAdapter);

        Intent intent=getIntent();
        // Defaults to -1 when the caller passes no position, which selects the no-coupon label.
        selectpos =intent.getIntExtra("selectpos",-1);

        couponsAdapter.setSelectPos(selectpos);
        setTxtSelectCouClick();
        // The request goes out after the adapter is attached, and its results land in backData.
        selectCouponPresenter.sendCoupon();
    }

    @Override
    protected void initListener() {

        // Any position of -1 or below means the user chose no coupon. All three values are then
        // set to "0", so the caller gets an explicit empty choice. Example: tapping position 2
        // copies the id, cate and amount of dataList.get(2) and sets selectpos to 2.
        couponsAdapter.setMyItemClickListener((position) -> {
                if(position>-1){
                    id=dataList.get(position).id;
                    cate=dataList.get(position).cate;
                    amount=dataList.get(position).amount;
                }else {
                    id="0";
                    cate="0";
                    amount="0";
                }
                selectpos =position;
                setTxtSelectCouClick();
        });
    }

    @OnClick({R.id.iv_app_retuen, R.id.txt_select_cou_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_select_cou_click:
                // If no item was tapped on this screen, nothing changed: the caller keeps its
                // choice.
                if (this.id == null) {
                    finish();
                    break;
                }
                // selectpos is returned under the same key that initView reads, so the value can
                // be passed back in on a later visit.
                Intent intent=new Intent();
                intent.putExtra("id",this.id);
                intent.putExtra("cate",this.cate);
                intent.putExtra("amount",this.amount);
                intent.putExtra("selectpos",this.selectpos);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Shows one label confirming use of the chosen coupon when selectpos is 0 or more, and the
     * no-coupon label otherwise.
     */
    private void setTxtSelectCouClick(){
        if (selectpos >-1){
            txtSelectCouClick.setText("确定使用该优惠券");
        }else {
            txtSelectCouClick.setText("不使用优惠券");
        }
    }

    @Override
    public void showMessage(String str) {
        alertToast(str);
    }

    @Override
    public void showMessage(int res) {
        alertToast(res);
    }

    /**
     * Appends rather than replaces, so dataList keeps earlier entries if this runs more than once.
     * Adapter positions index into the combined list.
     */
    @Override
    public void backData(List<CouponsBean.CouponsData> data) {
        rvSelectCoupon.setVisibility(View.VISIBLE);
        dataList.addAll(data);
        couponsAdapter.setDataList(dataList);
        couponsAdapter.notifyDataSetChanged();
    }
}
