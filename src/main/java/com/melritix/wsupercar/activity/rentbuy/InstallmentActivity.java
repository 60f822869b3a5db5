/*
 * Shows one instalment period of a financed car, with its amount, due time and paid state, and
 * lets the user request the previous, current or next period and start a payment. initUtils reads
 * the period number, plan id, total periods and car name from the launching Intent. initView then
 * labels the three period tabs through setDataText and asks InstallmentPresenter for the current
 * period. Period detail comes back through backIns or the 3016 branch of onHttpSuccess, which fill
 * the amount, end time and pay button and keep the amount in carMoney for the pay dialog. The pay
 * and service dialogs are created on first use and filled with AboutMeBean data that
 * getServiceData asks the presenter for.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.InstallmentBean;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.PayAccountDialog;
import com.melritix.wsupercar.presenter.rentbuy.InstallmentPresenter;
import com.melritix.wsupercar.utils.Utils;

/**
 * 名       称：InstallmentActivity
 * <p>
 * 功       能：分期还款
 */
public class InstallmentActivity extends BaseActivity<InstallmentPresenter> implements AskServiceDialog.ServiceData, InstallmentPresenter.InstallmentListener {
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_left_day)
    TextView txtLeftDay;
    @BindView(R.id.txt_center_day)
    TextView txtCenterDay;
    @BindView(R.id.txt_right_day)
    TextView txtRightDay;
    @BindView(R.id.txt_pay_money_installment)
    TextView txtPayMoneyInstallment;
    @BindView(R.id.txt_last_time)
    TextView txtLastTime;

    /*分期支付*/
    private AskServiceDialog askServiceDialog;
    /**
     * Created on the first pay click and reused afterwards; it gets the car name and carMoney
     * whenever AboutMeBean data arrives.
     */
    private PayAccountDialog payAccountDialog;
    private InstallmentPresenter installmentPresenter;

    /**
     * Period number as a decimal string from the go_home_tab extra, read with Integer.parseInt by
     * setDataText and by the left and right tab clicks, so a null or non-numeric extra throws
     * NumberFormatException there.
     */
    private String mCurrent;
    /**
     * Plan id from the go_garage_tab_index extra; it is sent with every period request and passed
     * on to PayDetailActivity.
     */
    private String detailId;
    /**
     * Placeholder until initUtils replaces it with the name extra; it is handed to the pay dialog
     * together with carMoney.
     */
    private String carName = "***";
    /**
     * Holds the placeholder until a period arrives, then the raw mount of the most recently loaded
     * period, so the pay dialog shows the amount of the last tab fetched.
     */
    private String carMoney = "xxx";
    /**
     * setDataText compares this text with the current period's formatted label, so it must be
     * written the way Utils.formatInteger writes that number.
     */
    private String maxPeriods = "36";
    @BindView(R.id.txt_pay_installment)
    TextView txtPayInstallment;
    @BindView(R.id.txt_pay_detail_installment)
    TextView txtPayDetailInstallment;

    /**
     * initView reads mCurrent, detailId and installmentPresenter, which are set only here.
     */
    @Override
    protected void initUtils() {
        rlTitleBg.setBackgroundColor(Color.WHITE);
        mCurrent = getIntent().getStringExtra("go_home_tab");
        detailId = getIntent().getStringExtra("go_garage_tab_index");
        maxPeriods = getIntent().getStringExtra("max_periods");
        carName = getIntent().getStringExtra("name");
        installmentPresenter = new InstallmentPresenter(this, this);
        setPresenter(installmentPresenter);
    }

    @Override
    protected void initView() {
        // The centre tab starts selected because it stands for mCurrent, the period requested two
        // lines below.
        txtCenterDay.setSelected(true);

        setDataText(mCurrent);

        installmentPresenter.getDetail(detailId, mCurrent);
    }

    @Override
    protected void initListener() {

    }

    /**
     * TAG_ABOUT_ME carries AboutMeBean data for the dialogs and 3016 carries one period's detail. Other
     * request codes are ignored here.
     */
    @Override
    protected void onHttpSuccess(int requestCode, String body) {
        super.onHttpSuccess(requestCode, body);
        switch (requestCode) {
            case ApiUrl.TAG_ABOUT_ME:
                AboutMeBean aboutMeBean;
                try {
                    aboutMeBean = new Gson().fromJson(body, AboutMeBean.class);
                    // Code 0 with data counts as success; any other reply shows the server's msg
                    // as a toast.
                    if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                        // Dialogs not yet opened are still null and are skipped.
                        if (askServiceDialog != null)
                            askServiceDialog.setData(aboutMeBean.data);

                        if (payAccountDialog != null) {
                            payAccountDialog.setData(aboutMeBean.data);
                            // The second setData passes carMoney, the amount of the last loaded
                            // period, with the car name.
                            payAccountDialog.setData(carMoney, carName);
                        }
                    } else {
                        alertToast(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 3016:
                try {
                    InstallmentBean installmentBean = new Gson().fromJson(body, InstallmentBean.class);
                    // A reply without a period is told by the presenter with the server's msg.
                    if (installmentBean.code != 0 || installmentBean.data == null) {
                        break;
                    }
                    // The raw mount is kept for the pay dialog, while the label shows it after
                    // Utils.delPoint.
                    carMoney = installmentBean.data.mount;
                    txtPayMoneyInstallment.setText(Utils.delPoint(installmentBean.data.mount));
                    txtLastTime.setText(installmentBean.data.end_time);
                    // Status "1" marks the period as paid and disables the pay button, so no pay
                    // dialog can open. Any other status enables the button. A null status throws
                    // and lands in the catch below.
                    if (installmentBean.data.status.equals("1")) {
                        txtPayInstallment.setText("已支付");
                        txtPayInstallment.setEnabled(false);
                    } else {
                        txtPayInstallment.setText("未支付");
                        txtPayInstallment.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
        }
    }

    /**
     * 显示支付弹窗
     */
    private void showPayAccountDialog() {
        if (payAccountDialog != null && !payAccountDialog.isShowing()) {
            payAccountDialog.show();
        } else {
            payAccountDialog = new PayAccountDialog(this);
            payAccountDialog.setServiceData(this);
            payAccountDialog.setPayAccountListener(() -> {
                showAskServiceDialog();
            });
            payAccountDialog.show();
        }
    }

    /**
     * 显示请咨询车管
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

    @OnClick({R.id.iv_app_retuen, R.id.txt_left_day, R.id.txt_center_day, R.id.txt_right_day, R.id.txt_pay_installment, R.id.txt_pay_detail_installment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_left_day:
                // Each tab click selects that tab and clears the other two, so exactly one is
                // selected.
                txtLeftDay.setSelected(true);
                txtCenterDay.setSelected(false);
                txtRightDay.setSelected(false);
                // The left tab requests the period before mCurrent, so "12" requests "11".
                // mCurrent and the labels stay unchanged, so the centre tab keeps pointing at the
                // starting period.
                int prevPeriod = Integer.parseInt(mCurrent) - 1;
                final String prevCurrent = String.valueOf(prevPeriod);
                installmentPresenter.getDetail(detailId, prevCurrent);
                break;
            case R.id.txt_center_day:
                txtLeftDay.setSelected(false);
                txtCenterDay.setSelected(true);
                txtRightDay.setSelected(false);
                installmentPresenter.getDetail(detailId, mCurrent);
                break;
            case R.id.txt_right_day:
                txtLeftDay.setSelected(false);
                txtCenterDay.setSelected(false);
                txtRightDay.setSelected(true);
                // The right tab requests mCurrent plus one, so "12" gives "13". The reply replaces
                // the amount, end time and pay state on screen.
                int nextPeriod = Integer.parseInt(mCurrent) + 1;
                final String nextCurrent = String.valueOf(nextPeriod);
                installmentPresenter.getDetail(detailId, nextCurrent);
                break;
            case R.id.txt_pay_installment:
                showPayAccountDialog();
                break;
            case R.id.txt_pay_detail_installment:
                // The payment detail screen gets only the plan id, not the period that is
                // selected.
                Intent intent = new Intent(this, PayDetailActivity.class);
                intent.putExtra("detailId", detailId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reached through the ServiceData interface given to both dialogs. backAbo and the
     * TAG_ABOUT_ME branch of onHttpSuccess apply AboutMeBean data the same way.
     */
    @Override
    public void getServiceData() {
        installmentPresenter.getAbo();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_installment;
    }

    /**
     * Example: current "12" labels the tabs with periods 11, 12 and 13. The left tab hides when
     * its label is "0", which happens for period 1. The right tab hides when the centre is the
     * last period, e.g. with 36 centred out of "36".
     */
    private void setDataText(String current) {
        // parseInt throws NumberFormatException when current is null or not a whole number.
        int period = Integer.parseInt(current);
        String centerText = Utils.formatInteger(period);
        String leftText = Utils.formatInteger(period - 1);
        String rightText = Utils.formatInteger(period + 1);
        txtCenterDay.setText(String.format("第%s期", centerText));
        txtLeftDay.setText(String.format("第%s期", leftText));
        txtRightDay.setText(String.format("第%s期", rightText));
        if (!leftText.equals("0")) {
            txtLeftDay.setVisibility(View.VISIBLE);
        } else {
            txtLeftDay.setVisibility(View.INVISIBLE);
        }

        // Plain string equality: centre "36" against maxPeriods "36" hides the right tab. A null
        // maxPeriods never matches, so the right tab stays visible.
        if (centerText.equals(maxPeriods)) {
            txtRightDay.setVisibility(View.INVISIBLE);
        } else {
            txtRightDay.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int res) {
        alertToast(res);
    }

    /**
     * Does the same dialog updates as the TAG_ABOUT_ME branch, reading aboutMeBean.data without a
     * code check.
     */
    @Override
    public void backAbo(AboutMeBean aboutMeBean) {
        if (askServiceDialog != null)
            askServiceDialog.setData(aboutMeBean.data);

        if (payAccountDialog != null) {
            payAccountDialog.setData(aboutMeBean.data);
            payAccountDialog.setData(carMoney, carName);
        }
    }

    /**
     * Does the same updates as the 3016 branch of onHttpSuccess: carMoney, the amount label, the
     * end time and the paid or unpaid pay button.
     */
    @Override
    public void backIns(InstallmentBean installmentBean) {
        carMoney = installmentBean.data.mount;
        txtPayMoneyInstallment.setText(Utils.delPoint(installmentBean.data.mount));
        txtLastTime.setText(installmentBean.data.end_time);
        if (installmentBean.data.status.equals("1")) {
            txtPayInstallment.setText("已支付");
            txtPayInstallment.setEnabled(false);
        } else {
            txtPayInstallment.setText("未支付");
            txtPayInstallment.setEnabled(true);
        }
    }
}
