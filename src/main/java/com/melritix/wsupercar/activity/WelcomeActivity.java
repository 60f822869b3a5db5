/*
 * Runs the splash screen: shows the user agreement until it is accepted, asks the presenter for
 * welcome content once, then counts down and opens MainActivity. The presenter answers through
 * backData, with an optional ad image URL, or through backTimeOut. Both start a TimeCounter whose
 * finish, like the skip button, calls startNext. startNext moves on only when isUserAgreement is
 * true, so the countdown can end while the dialog is still open, and the screen then waits until
 * agree calls startNext itself. Declining the agreement exits the process.
 */
package com.melritix.wsupercar.activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.myview.UserAgreementDialog;
import com.melritix.wsupercar.presenter.WelcomePresenter;
import com.melritix.wsupercar.utils.SharePreferenceUtils;
import com.melritix.wsupercar.utils.Utils;

import pl.droidsonroids.gif.GifImageView;

/**
 * desc   : 欢迎页
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomePresenter.WelcomeListener {

    @BindView(R.id.image_welcome_bg)
    ImageView imageWelcomeBg;
    @BindView(R.id.image_welocme_ad)
    GifImageView ivWelcomeAd;
    @BindView(R.id.tv_welocme_skip)
    TextView tvWelcomeSkip;

    /**
     * 定时器
     */
    private TimeCounter timeCounter;


    /**
     * Created in initUtils; onResume uses it, so initUtils must have run before the first
     * onResume.
     */
    private WelcomePresenter welcomePresenter;
    /**
     * Fade animation loaded in initView and played on the ad image in backData.
     */
    private Animation animation;
    private SharePreferenceUtils sharePreferenceUtils;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 1006);
        welcomePresenter = new WelcomePresenter(this, this);
        setPresenter(welcomePresenter);
    }

    @Override
    protected void initView() {
        animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // Default false, so when nothing is stored under agreement_is_sure the dialog is always
        // shown.
        isUserAgreement = sharePreferenceUtils.getBoolean("agreement_is_sure", false);
        if (!isUserAgreement) {
            UserAgreementDialog userAgreementDialog = new UserAgreementDialog(this, new UserAgreementDialog.OnUserAgreeAble() {
                @Override
                public void cancel() {
                    sharePreferenceUtils.put("agreement_is_sure", false);
                    // Exits the whole process instead of finishing, so nothing goes on to
                    // MainActivity.
                    System.exit(0);
                }

                @Override
                public void agree() {
                    isUserAgreement = true;
                    sharePreferenceUtils.put("agreement_is_sure", true);
                    // If the countdown already finished while the dialog was open, this call is
                    // what finally leaves the splash.
                    startNext();
                }
            });
            userAgreementDialog.show();
        }


    }

    /**
     * Starts true and is replaced by the stored agreement value in initView; startNext checks it.
     */
    private boolean isUserAgreement = true;

    /**
     * 欢迎页请求只发一次，避免每次 onResume 都再起一个倒计时
     */
    private boolean isSendWelcome;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isSendWelcome) {
            isSendWelcome = true;
            welcomePresenter.sendWelcome();
        }
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.tv_welocme_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_welocme_skip:
                startNext();
                break;
        }
    }


    /**
     * 倒数的计时器
     */
    class TimeCounter extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */

        TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The guard skips the text update when the view field has been cleared.
            if (tvWelcomeSkip != null) {
                // Integer division truncates: 3999 ms left shows 3s, and 1000 ms shows 1s.
                tvWelcomeSkip.setText(millisUntilFinished / 1000 + "s 跳 过");
            }
        }

        @Override
        public void onFinish() {
            if (tvWelcomeSkip != null) {
                tvWelcomeSkip.setText("0s 跳 过");
            }
            startNext();
        }
    }

    @Override
    public void backTimeOut() {
        tvWelcomeSkip.setVisibility(View.VISIBLE);
        // Without content the countdown is 2000 ms with a tick every 1000 ms; backData uses 4000
        // ms.
        timeCounter = new TimeCounter(2000, 1000);
        timeCounter.start();
    }

    @Override
    public void backData(String url) {
        // A null or empty URL leaves the ad hidden and the skip text's visibility unchanged, but
        // the countdown still starts.
        if (!TextUtils.isEmpty(url)) {
            ivWelcomeAd.setVisibility(View.VISIBLE);
            RequestOptions myOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(url).apply(myOptions).into(ivWelcomeAd);
            ivWelcomeAd.startAnimation(animation);
            tvWelcomeSkip.setVisibility(View.VISIBLE);
        }

        timeCounter = new TimeCounter(4000, 1000);
        timeCounter.start();
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int id) {
        alertToast(id);
    }


    private void startNext() {
        // Does nothing until the agreement is accepted, so a timer finish or a skip tap before
        // that is dropped.
        if (isUserAgreement) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            WelcomeActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling startNext after the activity is gone.
        if (timeCounter != null) {
            timeCounter.cancel();
        }
        recycleImageViewBitMap();
    }

    /**
     * 回收图片
     */
    private void recycleImageViewBitMap() {
        if (imageWelcomeBg != null) {
            imageWelcomeBg.setImageBitmap(null);
            // System.gc only requests a collection once the bitmap reference has been dropped.
            System.gc();
        }
        if (ivWelcomeAd != null) {
            ivWelcomeAd.clearAnimation();
            ivWelcomeAd.setImageBitmap(null);
            System.gc();
        }

    }


}
