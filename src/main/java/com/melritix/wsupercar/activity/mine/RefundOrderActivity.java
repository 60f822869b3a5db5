/*
 * Shows one booking's details on a cancel-booking screen and lets the user confirm the
 * cancellation. initUtils reads an OrderDetailsBean from the "data" intent extra and passes it to
 * setDetail. setDetail fills the views, keeps the order id and puts the booking's start time into
 * the cancellation rule text, which textRich then colours and links. Tapping the cancel view opens
 * a confirmation dialog whose confirm action calls the presenter with the stored order id. The
 * presenter reports back through showMessage or backFinish, and backFinish closes the screen with
 * RESULT_OK.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.OrderDetailsBean;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.presenter.mine.RefundOrderPresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

/**
 * 描述：用户申请取消预定
 */
public class RefundOrderActivity extends BaseActivity<RefundOrderPresenter> implements RefundOrderPresenter.RefundOrderListener{
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_head_refund)
    ImageView imgHeadRefund;
    @BindView(R.id.txt_name_refund)
    TextView txtNameRefund;
    @BindView(R.id.txt_sub_head_refund)
    TextView txtSubHeadRefund;
    @BindView(R.id.txt_money_refund)
    TextView txtMoneyRefund;
    @BindView(R.id.txt_time_refund)
    TextView txtTimeRefund;
    @BindView(R.id.txt_deposit_refund)
    TextView txtDepositRefund;
    @BindView(R.id.txt_order_num_refund)
    TextView txtOrderNumRefund;
    @BindView(R.id.txt_instructions_span)
    TextView txtInstructionsSpan;
    @BindView(R.id.txt_click_refund)
    TextView txtClickRefund;
    @BindView(R.id.txt_pay_thom)
    TextView txtPayThom;
    private RefundOrderPresenter refundOrderPresenter;
    //订单id
    private String orderId;
   //取消规则文本，xxxx-xx-xx xx:xx 会被替换为开始时间
    private String data="最晚xxxx-xx-xx xx:xx前可取消预订，超过该时间可在取车之前联系客服商议，订单取消详情请查看用车须知>";

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_refund_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("取消预定");
        txtClickRefund.setSelected(true);
        // The extra must be present, because setDetail reads bean.data straight away.
        OrderDetailsBean orderDetailsBean = (OrderDetailsBean) getIntent().getSerializableExtra("data");
        setDetail(orderDetailsBean);
        // The presenter is created after setDetail runs, which is fine because it is first used
        // only when the confirmation dialog is accepted.
        refundOrderPresenter=new RefundOrderPresenter(this,this);
        setPresenter(refundOrderPresenter);
    }


    /**
     * Fills every order view from bean.data and stores orderId for the later cancel call, then
     * builds the rule text. The date strings must be at least three characters long, or the
     * substring calls throw StringIndexOutOfBoundsException.
     */
    private void setDetail(OrderDetailsBean bean) {
        //订单号
        orderId = bean.data.order_id;

        // A status of "10" is shown as unpaid in grey. Every other status, including unknown ones,
        // is shown as paid in orange.
        if (bean.data.status.equals("10")) {
            txtPayThom.setSelected(false);
            txtPayThom.setTextColor(getResources().getColor(R.color.text_color_999999));
            txtPayThom.setText("未支付");
        } else {
            txtPayThom.setSelected(true);
            txtPayThom.setTextColor(getResources().getColor(R.color.bg_color_EE6C04));
            txtPayThom.setText("已支付");
        }

        GlideUtils.loadImageView(this, bean.data.car_thumb_img, imgHeadRefund);

        txtNameRefund.setText(bean.data.car_name);
        txtSubHeadRefund.setText(bean.data.car_brief);
        txtMoneyRefund.setText(String.format("%s/天", Utils.delPoint(bean.data.car_daily_rental)));
        txtOrderNumRefund.setText(bean.data.order_id);

        //去掉末尾的秒
        String start = bean.data.preorder_start_date;
        // Cuts the last three characters, which are the seconds. A 19-character value such as
        // "yyyy-MM-dd HH:mm:ss" becomes 16 characters, and the shortened start time is reused in
        // the rule text and in the span bounds.
        String s = start.substring(0, start.length() - 3);

        String end = bean.data.preorder_end_date;
        String substring = end.substring(0, end.length() - 3);

        txtTimeRefund.setText(String.format("%s--%s", s, substring));
        // This rewrites the field itself, so it only has an effect once. A second call would find
        // no placeholder left and keep the first start time.
        data=data.replace("xxxx-xx-xx xx:xx",s);



        //规则的文本内容
        textRich(s.length()+2);

    }
    /**
     * Builds the rule text with two spans. The colour span covers the start time, from index 2
     * (just after the two-character prefix) up to i, which is the time length plus 2: a
     * 16-character time gives 2 to 18. The click span covers the last five characters, "用车须知>",
     * and opens the notice web page.
     */
    private void textRich(int i) {
        SpannableString spannableString = new SpannableString(data);
        //设置数据颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_ee6c04));
        //设置用车须知点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RefundOrderActivity.this, CommonWebViewActivity.class)
                        .putExtra("webview_title","")
                        .putExtra("webview_url","https://wx.rental.example/html/ycxz.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text without an underline, on a white background, in its own
                // colour instead of the default link style.
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
                ds.setColor(getResources().getColor(R.color.bg_color_84DDFF));
            }
        };
        //设置部分文字的内容
        spannableString.setSpan(foregroundColorSpan, 2, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan, data.length() - 5, data.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //使可点击的文字响应点击
        txtInstructionsSpan.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文本
        txtInstructionsSpan.setText(spannableString);

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_app_retuen, R.id.txt_click_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_click_refund:
                // Nothing is sent unless the user confirms, and the confirm action uses the
                // orderId stored by setDetail.
                CommonDialog commonDialog = new CommonDialog(this, "确认取消预订", "取消", "确定",
                        v -> refundOrderPresenter.sendCancel(orderId));
                commonDialog.show();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msgId) {
        alertToast(msgId);
    }

    @Override
    public void backFinish() {
        // RESULT_OK tells the calling screen that the cancellation succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
