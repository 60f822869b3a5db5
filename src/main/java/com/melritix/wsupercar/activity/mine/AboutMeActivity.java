/*
 * Shows the app's contact details screen. On start it asks for the phone-call permission, wires
 * its click listeners and asks the presenter for the contact data, which comes back through
 * backAbo and fills the text views. The phone number saved in backAbo is what a tap on the phone
 * row dials, and only after the permission is checked again at tap time. Long-pressing the
 * customer service row copies its text to the clipboard. The account-rule and privacy rows each
 * open a page in CommonWebViewActivity.
 */
package com.melritix.wsupercar.activity.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import butterknife.BindView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.presenter.mine.AboutMePresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseActivity<AboutMePresenter> implements View.OnClickListener,
        View.OnLongClickListener, AboutMePresenter.AboutMeListener {

    @BindView(R.id.iv_about_me)
    ImageView mAboutMeImg;
    @BindView(R.id.tv_douyin_account)
    TextView mDouyinAccount;
    @BindView(R.id.tv_guanfang_web)
    TextView mGuanfangWeb;
    @BindView(R.id.tv_guanfang_phone)
    TextView mGuanfangPhone;
    @BindView(R.id.tv_guanfang_wechat)
    TextView mGuanfangWechat;
    @BindView(R.id.tv_guanfang_service)
    TextView mGuanfangService;
    @BindView(R.id.tv_about_account_rule)
    TextView tvAccountRule;
    @BindView(R.id.tv_about_privite_rule)
    TextView tvPriviteRule;
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;

    /**
     * Created in initUtils and also handed to setPresenter; initListener calls getAbo on it, so it
     * must be set before that call.
     */
    private AboutMePresenter aboutMePresenter;

    /**
     * Number to dial; it stays null until backAbo runs, and a tap on the phone row does nothing
     * while it is null.
     */
    private String toPhone;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(AboutMeActivity.this);
        aboutMePresenter = new AboutMePresenter(this, this);
        setPresenter(aboutMePresenter);
    }

    @Override
    protected void initView() {
        // Asks for CALL_PHONE up front with request code 1004, the same code permissionFail
        // checks; the grant is still checked again when the phone row is tapped.
        requestPermission( new String[]{Manifest.permission.CALL_PHONE}, 1004);
    }

    @Override
    public void permissionFail(int requestCode){
        super.permissionFail(requestCode);
        // Only a failure for the call permission request gets the extra toast; other request codes
        // get just the base handling.
        if(requestCode == 1004){
            alertToast("请开启打电话权限");
        }
    }

    @Override
    protected void initListener() {
        mGuanfangPhone.setOnClickListener(this);
        tvAccountRule.setOnClickListener(this);
        tvPriviteRule.setOnClickListener(this);
        ivAppRetuen.setOnClickListener(this);
        mGuanfangService.setOnClickListener(this);
        // The service row gets both listeners, but only onLongClick acts on it, because onClick
        // has no case for its id.
        mGuanfangService.setOnLongClickListener(this);
        // Requests the contact data after every listener is wired; the reply is delivered to
        // backAbo.
        aboutMePresenter.getAbo();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int messageRes) {
        alertToast(messageRes);
    }

    @Override
    public void backAbo(AboutMeBean bean) {
        // The image is the bundled logo resource, not anything taken from the response.
        GlideUtils.loadImageView(this, R.mipmap.logo, mAboutMeImg);
        mDouyinAccount.setText(bean.data.douyin);
        mGuanfangWeb.setText(bean.data.site_url);
        mGuanfangPhone.setText(bean.data.site_tel);
        mGuanfangWechat.setText(bean.data.wx_public);
        mGuanfangService.setText(bean.data.wx_kefu);
        // Kept apart from the text view so that the dial step uses the number exactly as it came
        // in the response.
        toPhone  = bean.data.site_tel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                AboutMeActivity.this.finish();
                break;
            case R.id.tv_about_account_rule:
                // 帐户协议
                Intent accountRuleIntent = new Intent(this, CommonWebViewActivity.class);
                accountRuleIntent.putExtra("webview_title", "");
                accountRuleIntent.putExtra("webview_url", "https://www.carapp.example/html/register.html");
                startActivity(accountRuleIntent);
                break;
            case R.id.tv_about_privite_rule:
                // 隐私政策
                Intent privateRuleIntent = new Intent(this, CommonWebViewActivity.class);
                privateRuleIntent.putExtra("webview_title", "");
                privateRuleIntent.putExtra("webview_url", "https://www.carapp.example/html/privacy.html");
                startActivity(privateRuleIntent);
                break;
            case R.id.tv_guanfang_phone:
                // 打电话，号码未取到时不拨
                if (toPhone == null) {
                    break;
                }
                // Checked at tap time because the user may have refused or revoked the permission
                // since initView asked; ACTION_CALL places the call directly and needs the grant.
                int checkCallPhonePermission = PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE);
                if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // For example, a site_tel of 4001234567 gives the URI tel:4001234567.
                    Uri data = Uri.parse("tel:" + toPhone);
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    alertToast("请给与打电话权限");
                }
                break;
            default:
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guanfang_service:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the service row shows at that moment, which is the wx_kefu value
                // once backAbo has run.
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", mGuanfangService.getText().toString()));
                ToastUtils.show("已复制到剪切板");
                break;
            default:
        }
        // Returning false leaves the long press unconsumed, so the view can still deliver a click
        // on release; onClick ignores this id.
        return false;
    }
}
