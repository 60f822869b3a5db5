/*
 * Drives one exchange order. initUtils reads the product id, and initView requests the order
 * preview that backConOrder uses to fill product, price, shipping and default address. An address
 * picked in SelAddressActivity comes back through onActivityResult. Submitting either opens the
 * payment dialog when cash is owed or calls onPay with "integral". onPay creates the order;
 * backCreateOrder starts a Ping++ payment when a charge string comes back, and both paths end in
 * sendQuery. backQuery then opens OrderResultActivity and closes this screen, with orderId
 * carrying state from order creation to the query.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.ConfirmOrderBean;
import com.melritix.wsupercar.bean.CreateOrderBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.myview.PayMoneyDialog;
import com.melritix.wsupercar.presenter.malls.ConfirmOrderPresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;
import com.pingplusplus.android.Pingpp;

/**
 * 确认兑换：商品与收货地址（SelAddressActivity 填写），提交订单，需付现金时走支付，
 * 最后查询结果并打开兑换结果页
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderPresenter.ConfirmOrderListener, PayMoneyDialog.payListener {

    /**
     * This request code tells address results apart from Ping++ payment results in
     * onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1002;

    private TextView txtAddressName;
    private TextView txtAddress;
    private ImageView imgHead;
    private TextView txtName;
    private TextView txtMoney;
    private TextView txtExpress;
    private TextView txtIntegral;
    private EditText edtRemark;

    private ConfirmOrderPresenter confirmOrderPresenter;
    private ConfirmOrderBean.ConfirmOrderData conData;
    private PayMoneyDialog payMoneyDialog;
    /**
     * 商品id，商品详情页以 "id" 传入
     */
    private String productId;
    /**
     * Set from the default address in backConOrder or from the address screen's result; it may
     * still be null when passed to sendOrder.
     */
    private String addressId;
    /**
     * Set by backCreateOrder and read by sendQuery after the payment screen returns.
     */
    private String orderId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("确认订单");
        txtAddressName = findViewById(R.id.txt_confirm_address_name);
        txtAddress = findViewById(R.id.txt_confirm_address);
        imgHead = findViewById(R.id.img_confirm_head);
        txtName = findViewById(R.id.txt_confirm_name);
        txtMoney = findViewById(R.id.txt_confirm_money);
        txtExpress = findViewById(R.id.txt_confirm_express);
        txtIntegral = findViewById(R.id.txt_confirm_integral);
        edtRemark = findViewById(R.id.edt_confirm_remark);
        productId = getIntent().getStringExtra("id");
        confirmOrderPresenter = new ConfirmOrderPresenter(this, this);
        setPresenter(confirmOrderPresenter);
    }

    @Override
    protected void initView() {
        Utils.showProgress(this);
        confirmOrderPresenter.sendConOrder(productId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        findViewById(R.id.linear_confirm_address).setOnClickListener(v -> {
            // 已有地址时带上，SelAddressActivity 据此预填
            Intent intent = new Intent(this, SelAddressActivity.class);
            // Pre-fill is sent only when an address is known; the name text is the
            // username-and-phone line built in backConOrder.
            if (addressId != null) {
                intent.putExtra("addressId", addressId);
                intent.putExtra("name", txtAddressName.getText().toString());
                intent.putExtra("address", txtAddress.getText().toString());
            }
            startActivityForResult(intent, REQUEST_ADDRESS);
        });
        findViewById(R.id.txt_confirm_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Taps do nothing until backConOrder has stored the preview.
        if (conData == null) {
            return;
        }
        // 地址和积分是否足够由服务端判断，不通过时显示服务端的提示
        double money = conData.product.amount + conData.product.express;
        if (money > 0) {
            // A hidden existing dialog is shown again with the amount and title it was built with;
            // otherwise a new one is built, shown and then filled.
            if (payMoneyDialog != null && !payMoneyDialog.isShowing()) {
                payMoneyDialog.show();
            } else {
                payMoneyDialog = new PayMoneyDialog(this);
                payMoneyDialog.show();
                payMoneyDialog.setPayNum(Utils.delPoint(String.valueOf(money)));
                payMoneyDialog.setPayTitle(conData.product.title);
                payMoneyDialog.setPayListener(this);
            }
        } else {
            // 纯积分兑换，不走支付
            onPay("integral");
        }
    }

    @Override
    public void onPay(String payMethod) {
        Utils.showProgress(this);
        // The remark is read at submit time; the address id is sent as is, even when null.
        confirmOrderPresenter.sendOrder(productId, payMethod, addressId, edtRemark.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address pick returns no data and keeps the old address. The payment branch
        // runs whatever the resultCode is, so a cancelled or failed payment is still queried by
        // orderId.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            addressId = data.getStringExtra("addressId");
            txtAddressName.setText(data.getStringExtra("name"));
            txtAddress.setText(data.getStringExtra("address"));
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // 支付结果以服务端查询为准
            confirmOrderPresenter.sendQuery(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.dismissAllDialog(payMoneyDialog);
        payMoneyDialog = null;
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msg) {
        alertToast(msg);
    }

    @Override
    public void backConOrder(ConfirmOrderBean.ConfirmOrderData data) {
        conData = data;
        if (data.address != null) {
            addressId = data.address.id;
            txtAddressName.setText(String.format("%s  %s", data.address.username, data.address.phone));
            txtAddress.setText(data.address.address);
        }
        ConfirmOrderBean.ConfirmOrderData.ProductData product = data.product;
        txtName.setText(product.title);
        GlideUtils.loadImageView(this, data.imgurl + "/" + product.cover, imgHead);
        String money = Utils.delPoint(String.valueOf(product.amount));
        // With integral "200" and amount 30 the text is 200积分+30元; with integral "0" it is 30元;
        // with integral "200" and amount 0 it is 200积分. Because integral is compared as a string,
        // "0.0" counts as non-zero.
        if (!product.integral.equals("0") && product.amount > 0) {
            txtMoney.setText(String.format("%s积分+%s元", product.integral, money));
        } else if (product.integral.equals("0")) {
            txtMoney.setText(String.format("%s元", money));
        } else {
            txtMoney.setText(String.format("%s积分", product.integral));
        }
        // An express fee of zero or less shows 包邮.
        txtExpress.setText(product.express > 0 ? Utils.delPoint(String.valueOf(product.express)) + "元" : "包邮");
        txtIntegral.setText(data.integral);
    }

    @Override
    public void backCreateOrder(CreateOrderBean bean) {
        // Stored before branching, because both the payment path and the direct query need it.
        orderId = bean.data.order;
        // A non-empty charge means cash payment is needed; an empty or null charge means the order
        // can be queried straight away.
        if (!TextUtils.isEmpty(bean.data.charge)) {
            // 结果回到 onActivityResult
            Pingpp.createPayment(this, bean.data.charge);
        } else {
            confirmOrderPresenter.sendQuery(orderId);
        }
    }

    @Override
    public void backQuery(QueryOrderBean queryOrderBean) {
        Intent intent = new Intent(this, OrderResultActivity.class);
        // The server's data value goes to the result page as isSuccess, together with msg and
        // orderId.
        intent.putExtra("isSuccess", queryOrderBean.data);
        intent.putExtra("msg", queryOrderBean.msg);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        // Finishing removes this screen, so pressing back on the result page does not return to an
        // order that was already submitted.
        finish();
    }
}
