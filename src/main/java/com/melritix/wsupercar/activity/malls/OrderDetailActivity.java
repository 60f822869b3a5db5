/*
 * Displays one order, identified by the "id" extra, and offers refund, logistics,
 * receipt-confirmation and customer-service actions on it. The presenter is created and the detail
 * is requested in initUtils, and its replies arrive in backDetail, backAbo and backMall.
 * backDetail parses the order snapshot JSON and fills the address card, product, price and status
 * icon. It also sets the visibility and labels of the action buttons. Any action that changes the
 * order sets RESULT_OK so the opening list reloads, then requests this order's detail again.
 */
package com.melritix.wsupercar.activity.malls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.ConfirmOrderBean;
import com.melritix.wsupercar.bean.MallDetailBean;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.presenter.malls.OrderDetailPresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements
        AskServiceDialog.ServiceData,
        OrderDetailPresenter.OrderDetailListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_mall_address)
    TextView txtMallAddress;
    @BindView(R.id.cv_goods_detail_log)
    CardView cvGoodsDetailLog;
    @BindView(R.id.img_logistics_head)
    ImageView imgLogisticsHead;
    @BindView(R.id.txt_logistics_address)
    TextView txtLogisticsAddress;
    @BindView(R.id.txt_logistics_type)
    TextView txtLogisticsType;
    @BindView(R.id.img_mall_head)
    ImageView imgMallHead;
    @BindView(R.id.txt_mall_name)
    TextView txtMallName;
    @BindView(R.id.txt_mall_des)
    TextView txtMallDes;
    @BindView(R.id.txt_order_detail_integral)
    TextView txtOrderDetailIntegral;
    @BindView(R.id.txt_order_detail_all)
    TextView txtOrderDetailAll;
    @BindView(R.id.txt_order_detail_num)
    TextView txtOrderDetailNum;
    @BindView(R.id.txt_order_detail_time)
    TextView txtOrderDetailTime;
    @BindView(R.id.txt_order_detail_remark)
    TextView txtOrderDetailRemark;
    @BindView(R.id.txt_order_detail_click_4)
    TextView txtOrderDetailClick4;
    @BindView(R.id.txt_order_detail_click_3)
    TextView txtOrderDetailClick3;
    @BindView(R.id.txt_order_detail_click_2)
    TextView txtOrderDetailClick2;
    @BindView(R.id.txt_order_detail_click_1)
    TextView txtOrderDetailClick1;
    @BindView(R.id.linear_goods_detail_fun)
    LinearLayout linearGoodsDetailFun;
    @BindView(R.id.linear_order_detail_log)
    LinearLayout linearOrderDetailLog;
    @BindView(R.id.txt_order_detail_style)
    TextView txtOrderDetailStyle;
    @BindView(R.id.linear_order_detail_remark)
    LinearLayout linearOrderDetailRemark;

    private AskServiceDialog askServiceDialog;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Order id taken from the "id" extra. It is passed unchanged to every presenter request and to
     * the refund screen.
     */
    private String orderId;
    /**
     * Express number and company are filled at the end of backDetail. Until then, or if parsing
     * failed earlier, they stay null and the logistics button only shows a toast.
     */
    private String license_num;
    private String brand;
    /**
     * Product cover URL built in backDetail and forwarded to the logistics screen.
     */
    private String mallUrl;
    private String payMoney;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initUtils() {
        orderId = getIntent().getStringExtra("id");

        orderDetailPresenter = new OrderDetailPresenter(this, this);
        setPresenter(orderDetailPresenter);
        orderDetailPresenter.getOrderDetail(orderId);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Reuses the dialog when it exists and is hidden. Otherwise a new one is made and given this
     * activity as its data source, whose getServiceData triggers the customer-service request.
     */
    private void showAskServiceDialog() {
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The refund screen reported success, so this screen also reports a change to its own
            // caller before reloading.
            setResult(Activity.RESULT_OK);
            orderDetailPresenter.getOrderDetail(orderId);
        }
    }

    @OnClick({R.id.iv_app_retuen, R.id.txt_order_detail_click_1,
            R.id.txt_order_detail_click_2,
            R.id.txt_order_detail_click_3, R.id.txt_order_detail_click_4,
            R.id.txt_order_detail_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_order_detail_click_1:
                break;
            case R.id.txt_order_detail_click_2:
                // The button text decides the action. Once backDetail relabels it with a review or
                // refund state, a tap does nothing.
                if (txtOrderDetailClick2.getText().toString().equals("申请退款")) {
                    Intent intent = new Intent(this, ApplyRefundActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.txt_order_detail_click_3:
                // Both express number and company are needed to open logistics, and an empty
                // string counts as missing.
                if (license_num == null || license_num.isEmpty() || brand == null || brand.isEmpty()) {
                    alertToast("物流信息未生成或已删除");
                } else {
                    Intent intent = new Intent(this, LogisticsActivity.class);
                    intent.putExtra("mallUrl", mallUrl);
                    intent.putExtra("license_num", license_num);
                    intent.putExtra("brand", brand);
                    startActivity(intent);
                }
                break;
            case R.id.txt_order_detail_click_4:
                // The presenter call runs only after the user confirms, and its reply comes back
                // in backMall.
                new CommonDialog(this, "确认收到货物", "取消", "确定", view1 -> {
                    //确认收获
                    orderDetailPresenter.getMall(orderId);
                }).show();
                break;
            case R.id.txt_order_detail_style:
                showAskServiceDialog();
                break;
        }
    }

    @Override
    public void getServiceData() {
        // The reply arrives in backAbo, which hands it to the dialog.
        orderDetailPresenter.getAbo();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int code) {
        alertToast(code);
    }

    @Override
    public void backDetail(MallDetailBean.MallDetailData bean) {
        try {
            // Parses the snapshot string as ConfirmOrderData. A malformed or missing snapshot, or
            // any null field used below, throws and is caught at the end, leaving the remaining
            // views as they were.
            ConfirmOrderBean.ConfirmOrderData data = new Gson().fromJson(bean.snapshot, ConfirmOrderBean.ConfirmOrderData.class);
            // Without an address the whole address card is hidden.
            if (data.address != null) {
                cvGoodsDetailLog.setVisibility(View.VISIBLE);
                txtAddressName.setText(String.format("%s  %s", data.address.username, data.address.phone));
                txtMallAddress.setText(data.address.address);
            } else {
                cvGoodsDetailLog.setVisibility(View.GONE);
            }
            txtMallName.setText(data.product.title);
            // The cover path is joined with a slash to the image base URL from the same reply.
            mallUrl = bean.imgurl + "/" + data.product.cover;
            GlideUtils.loadImageView(this, mallUrl, imgMallHead);
            payMoney = Utils.delPoint(bean.amount);
            //如果都大于0
            if (bean.integral.equals("0") || payMoney.equals("0")) {
                if (!payMoney.equals("0")) {
                    txtOrderDetailAll.setText(String.format("%s元", payMoney));
                    txtOrderDetailIntegral.setText("0积分");
                } else if (!bean.integral.equals("0")) {
                    txtOrderDetailAll.setText(String.format("%s积分", bean.integral));
                    txtOrderDetailIntegral.setText(String.format("%s积分", bean.integral));
                }
            } else {
                txtOrderDetailAll.setText(String.format("%s积分+%s元", bean.integral, payMoney));
                txtOrderDetailIntegral.setText(String.format("%s积分", bean.integral));
            }
            txtLogisticsAddress.setText(bean.status_desc);
            txtLogisticsType.setText(bean.status_text);
            // The confirm-receipt button is shown only for status "30".
            if (bean.status.equals("30")) {//待收货
                txtOrderDetailClick4.setVisibility(View.VISIBLE);
            } else {
                txtOrderDetailClick4.setVisibility(View.GONE);
            }
            // The visibility steps below run in order, and later ones override earlier ones.
            // Statuses 10, 15 and 20 hide the refund and logistics buttons, and an express number
            // shows logistics again. allow_refund then decides the refund button, and the review
            // statuses finally force it visible.
            if (bean.status.equals("10") || bean.status.equals("15") || bean.status.equals("20")) {
                txtOrderDetailClick2.setVisibility(View.GONE);
                txtOrderDetailClick3.setVisibility(View.GONE);
            }
            if (bean.express_no != null && !bean.express_no.isEmpty()) {
                txtOrderDetailClick3.setVisibility(View.VISIBLE);
            }
            if (bean.allow_refund.equals("1")) {//是否允许退款1是0否
                txtOrderDetailClick2.setVisibility(View.VISIBLE);
            } else {
                txtOrderDetailClick2.setVisibility(View.GONE);
            }
            // Unknown icon codes leave the previous image in place.
            switch (bean.status_icon) {
                case "1":
                    GlideUtils.loadImageView(this, R.mipmap.icon_order_status_1, imgLogisticsHead);
                    break;
                case "2":
                    GlideUtils.loadImageView(this, R.mipmap.icon_order_status_2, imgLogisticsHead);
                    break;
                case "3":
                    GlideUtils.loadImageView(this, R.mipmap.icon_order_status_3, imgLogisticsHead);
                    break;
                case "4":
                    GlideUtils.loadImageView(this, R.mipmap.icon_order_status_4, imgLogisticsHead);
                    break;
                default:
                    break;
            }
            // Refund review states relabel the refund button and mark it selected. With its text
            // changed, taps on it no longer open the refund screen.
            switch (bean.status) {
                case "50":
                    //审核中
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("审核中");
                    break;
                case "95":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("已退款");
                    break;
                case "58":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("审核通过");
                    break;
                case "55":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("审核失败");
                    break;
                default:
                    break;
            }
            // Stored last, so they hold new values only after the whole method ran without an
            // exception.
            license_num = bean.express_no;
            brand = bean.express_company;
            txtOrderDetailNum.setText(bean.order_no);
            txtOrderDetailTime.setText(bean.create_time);
            txtOrderDetailRemark.setText(bean.memo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void backAbo(AboutMeBean bean) {
        // Assumes askServiceDialog was already created by showAskServiceDialog.
        askServiceDialog.setData(bean.data);
    }

    @Override
    public void backMall(AddAddressBean bean) {
        // Receipt is confirmed: marks the result so the list reloads, shows the server message and
        // reloads this order.
        setResult(Activity.RESULT_OK);
        alertToast(bean.data);
        orderDetailPresenter.getOrderDetail(orderId);
    }
}
