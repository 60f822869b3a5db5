/*
 * Shows a weekly sign-in screen with a banner and a horizontal list of goods that can be
 * exchanged, and asks SignInPresenter for the week's sign-in state. It redraws seven day slots and
 * the main button from each reply. SignInPresenter calls back through SignInListener:
 * backSelectWeek paints the week, backAu handles a successful sign-in, and backIn fills the goods
 * list. The main button's label works as shared state: setToday writes it, and onViewClicked reads
 * it to choose between signing in and opening the lucky draw. The field isToday carries the
 * outcome of the last week reply or sign-in into setToday.
 */
package com.melritix.wsupercar.activity.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.malls.GoodsDetailActivity;
import com.melritix.wsupercar.activity.malls.IntegralListActivity;
import com.melritix.wsupercar.activity.malls.IntegralMallActivity;
import com.melritix.wsupercar.activity.malls.LuckyDrawActivity;
import com.melritix.wsupercar.adapter.RecommendIntegralAdapter;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.IntegralMallBean;
import com.melritix.wsupercar.bean.SignBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.presenter.home.SignInPresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.SharePreferenceUtils;
import com.melritix.wsupercar.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignInActivity extends BaseActivity<SignInPresenter> implements SignInPresenter.SignInListener {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.txt_click_sign)
    TextView txtClickSign;
    @BindView(R.id.linear_sign_1)
    LinearLayout linearSign1;
    @BindView(R.id.img_sign_1)
    ImageView imgSign1;
    @BindView(R.id.img_sign_ok_1)
    ImageView imgSignOk1;
    @BindView(R.id.txt_sign_1)
    TextView txtSign1;
    @BindView(R.id.img_sign_2)
    ImageView imgSign2;
    @BindView(R.id.img_sign_ok_2)
    ImageView imgSignOk2;
    @BindView(R.id.txt_sign_2)
    TextView txtSign2;
    @BindView(R.id.linear_sign_2)
    LinearLayout linearSign2;
    @BindView(R.id.img_sign_3)
    ImageView imgSign3;
    @BindView(R.id.img_sign_ok_3)
    ImageView imgSignOk3;
    @BindView(R.id.txt_sign_3)
    TextView txtSign3;
    @BindView(R.id.linear_sign_3)
    LinearLayout linearSign3;
    @BindView(R.id.img_sign_4)
    ImageView imgSign4;
    @BindView(R.id.img_sign_ok_4)
    ImageView imgSignOk4;
    @BindView(R.id.txt_sign_4)
    TextView txtSign4;
    @BindView(R.id.linear_sign_4)
    LinearLayout linearSign4;
    @BindView(R.id.img_sign_5)
    ImageView imgSign5;
    @BindView(R.id.img_sign_ok_5)
    ImageView imgSignOk5;
    @BindView(R.id.txt_sign_5)
    TextView txtSign5;
    @BindView(R.id.linear_sign_5)
    LinearLayout linearSign5;
    @BindView(R.id.img_sign_6)
    ImageView imgSign6;
    @BindView(R.id.img_sign_ok_6)
    ImageView imgSignOk6;
    @BindView(R.id.txt_sign_6)
    TextView txtSign6;
    @BindView(R.id.linear_sign_6)
    LinearLayout linearSign6;
    @BindView(R.id.img_sign_7)
    ImageView imgSign7;
    @BindView(R.id.img_sign_ok_7)
    ImageView imgSignOk7;
    @BindView(R.id.txt_sign_7)
    TextView txtSign7;
    @BindView(R.id.linear_sign_7)
    LinearLayout linearSign7;
    @BindView(R.id.img_sign_adv)
    ImageView imgSignAdv;
    @BindView(R.id.rv_integral_exchange)
    RecyclerView rvIntegralExchange;
    /**
     * Created in initUtils; initView, the click handler and the callbacks all dereference it, so
     * initUtils must run before them.
     */
    private SignInPresenter signInPresenter;

    /**
     * True when the last entry of the latest week reply is signed, or after backAu; setToday reads
     * it to pick the button label.
     */
    private boolean isToday = false;
    /**
     * Check-mark images and day labels for days 1 to 7, built by setSignAll; index i matches entry
     * i of the week reply, so a reply may hold at most seven entries.
     */
    private ArrayList<ImageView> imgList;
    private ArrayList<TextView> txtList;
    /**
     * Screen width in pixels, read in initUtils before setAdv uses it to size the banner.
     */
    private int pixelWidth;
    private RecommendIntegralAdapter recommendIntegralAdapter;
    /**
     * Image loaded into the banner; tapping the banner opens the lucky draw whatever this URL
     * shows.
     */
    private String advUrl = "https://img.example/images/lottery.png";


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("签到领积分");
        // Only the first day's container is marked selected here, and nothing in this class
        // changes it later.
        linearSign1.setSelected(true);
        // Must be read before setAdv below, which derives the banner size from it.
        pixelWidth = Utils.getWidthPixels(this);

        // The adapter is attached before any request goes out, so backIn always has an adapter to
        // fill.
        recommendIntegralAdapter = new RecommendIntegralAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvIntegralExchange.setLayoutManager(linearLayoutManager);
        rvIntegralExchange.setAdapter(recommendIntegralAdapter);
        signInPresenter = new SignInPresenter(this, this);
        setPresenter(signInPresenter);
        // Loads the banner image, then setAdv resizes its view to match the screen width.
        GlideUtils.loadImageView(this, advUrl, imgSignAdv);
        setAdv();
        signInPresenter.getData();
    }

    @Override
    protected void initView() {
        // backSelectWeek indexes the lists that setSignAll builds, so those lists must exist
        // before any week reply is handled.
        signInPresenter.sendAu();
        setSignAll();
    }

    @Override
    protected void initListener() {
        recommendIntegralAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(SignInActivity.this, GoodsDetailActivity.class);
                // The adapter hands over the clicked goods' id, passed as the "id" extra, as a string.
                intent.putExtra("id", String.valueOf(pos));
                startActivity(intent);
            }
        });
    }

    /**
     * Click handler for five views, wired by the view binding; each case opens a screen or
     * finishes, except the sign button, whose action depends on its current label.
     */
    @OnClick({R.id.iv_app_retuen, R.id.txt_click_sign, R.id.img_sign_adv, R.id.txt_go_integral_list, R.id.txt_sign_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_click_sign:
                // The label is the state: setToday shows “去抽奖” only after a signed, seven-entry
                // week, and then the button opens the lucky draw instead of signing in.
                if (txtClickSign.getText().toString().equals("去抽奖")) {
                    startActivity(new Intent(this, LuckyDrawActivity.class));
                } else {
                    // Both rings pulse at once as feedback, started before the sign-in request and
                    // regardless of its result.
                    pulseImgTwo();
                    pulseImgOne();
                    signInPresenter.sendSignIn();
                }
                break;
            case R.id.img_sign_adv:
                startActivity(new Intent(this, LuckyDrawActivity.class));
                break;
            case R.id.txt_go_integral_list:
                startActivity(new Intent(this, IntegralListActivity.class));
                break;
            case R.id.txt_sign_more:
                startActivity(new Intent(this, IntegralMallActivity.class));
                break;
        }
    }

    /**
     * 动态设置广告条大小
     */
    private void setAdv() {
        // Width is the screen minus 15 dp on each side, and height keeps a 345:65 ratio using
        // integer division; e.g. 1080 px wide with 15 dp = 45 px gives 990 wide and 990*65/345 =
        // 186 px high.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(pixelWidth - Utils.dip2px(this, 15) * 2, (pixelWidth - Utils.dip2px(this, 15) * 2) * 65 / 345);
        linearParams.gravity = Gravity.CENTER;
        linearParams.topMargin = Utils.dip2px(this, 20);
        linearParams.bottomMargin = Utils.dip2px(this, 20);
        linearParams.leftMargin = Utils.dip2px(this, 15);
        linearParams.rightMargin = Utils.dip2px(this, 15);
        imgSignAdv.setLayoutParams(linearParams);
    }

    private void pulseImgTwo() {
        // AnimationSet(true) makes both children share one interpolator, and the set's 800 ms
        // duration is pushed to its children, so the alpha fade runs as long as the scale.
        AnimationSet animationSet = new AnimationSet(true);
        // Grows to 1.2 times around the view's centre while fading to 0.1 alpha; without fillAfter
        // the view snaps back to normal when the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
        scaleAnimation.setDuration(800);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        imgTwo.startAnimation(animationSet);
    }

    /**
     * Same pulse as pulseImgTwo, applied to imgOne.
     */
    private void pulseImgOne() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
        scaleAnimation.setDuration(800);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        imgOne.startAnimation(animationSet);
    }

    /**
     * All labels start selected; backSelectWeek later deselects unsigned days except the last
     * entry.
     */
    private void setSignAll() {
        txtSign1.setSelected(true);
        txtSign2.setSelected(true);
        txtSign3.setSelected(true);
        txtSign4.setSelected(true);
        txtSign5.setSelected(true);
        txtSign6.setSelected(true);
        txtSign7.setSelected(true);
        // The lists are rebuilt on each call and ordered day 1 to 7, so a list index equals a
        // reply index.
        txtList = new ArrayList<>();
        imgList = new ArrayList<>();
        txtList.add(txtSign1);
        txtList.add(txtSign2);
        txtList.add(txtSign3);
        txtList.add(txtSign4);
        txtList.add(txtSign5);
        txtList.add(txtSign6);
        txtList.add(txtSign7);
        imgList.add(imgSignOk1);
        imgList.add(imgSignOk2);
        imgList.add(imgSignOk3);
        imgList.add(imgSignOk4);
        imgList.add(imgSignOk5);
        imgList.add(imgSignOk6);
        imgList.add(imgSignOk7);
    }

    /**
     * Signed with a seven-entry week gives “去抽奖” and a clickable button; signed with fewer entries
     * gives “已签到” and a button that can't be clicked; not signed gives “点击签到” and a clickable
     * button.
     */
    private void setToday(boolean isWeekFull) {
        if (isToday) {
            if (isWeekFull) {
                txtClickSign.setText("去抽奖");
                txtClickSign.setClickable(true);
            } else {
                txtClickSign.setText("已签到");
                txtClickSign.setClickable(false);
            }
        } else {
            txtClickSign.setClickable(true);
            txtClickSign.setText("点击签到");
        }
    }

    /**
     * Stores today's date as yyyy-MM-dd under sign_date_ plus the current session, so each session
     * keeps its own last sign-in day; the date follows the device's default time zone.
     */
    private void saveSignDate() {
        SharePreferenceUtils sharePreferenceUtils = new SharePreferenceUtils(MyApplication.getContext());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sharePreferenceUtils.put("sign_date_" + UserInfo.getInstance().getSession(), sdf.format(new Date()));
    }


    @Override
    public void showMessage(String s) {
        alertToast(s);
    }

    @Override
    public void showMessage(int i) {
        alertToast(i);
    }

    @Override
    public void backSelectWeek(SignBean.SignData data) {
        // Shows the marker for today's day number "1" to "7"; any other value shows none, and this
        // method only ever makes markers visible, never hides them.
        switch (data.today) {
            case "1":
                imgSign1.setVisibility(View.VISIBLE);
                break;
            case "2":
                imgSign2.setVisibility(View.VISIBLE);
                break;
            case "3":
                imgSign3.setVisibility(View.VISIBLE);
                break;
            case "4":
                imgSign4.setVisibility(View.VISIBLE);
                break;
            case "5":
                imgSign5.setVisibility(View.VISIBLE);
                break;
            case "6":
                imgSign6.setVisibility(View.VISIBLE);
                break;
            case "7":
                imgSign7.setVisibility(View.VISIBLE);
                break;
        }
        // "0" means unsigned and shows the day label; any other value shows the check mark and
        // hides the label.
        boolean isWeekFull = true;
        for (int i = 0; i < data.weeks.size(); i++) {
            if ((data.weeks.get(i)).equals("0")) {
                imgList.get(i).setVisibility(View.GONE);
                txtList.get(i).setVisibility(View.VISIBLE);
                // The last entry's label stays selected even when unsigned.
                if (i < data.weeks.size() - 1) {
                    txtList.get(i).setSelected(false);
                }
                // isToday ends up reflecting only the final entry; e.g. weeks ["1","1","0"] shows
                // two check marks, leaves the third label selected and sets isToday false, and
                // with three entries the week is not full, so the button reads “点击签到”.
                isToday = false;
            } else {
                imgList.get(i).setVisibility(View.VISIBLE);
                txtList.get(i).setVisibility(View.GONE);
                isToday = true;
            }
        }

        // A full week means exactly seven entries, whatever their values.
        if (data.weeks.size() != 7) {
            isWeekFull = false;
        } else {
            isWeekFull = true;
        }

        setToday(isWeekFull);
    }

    @Override
    public void backAu() {
        // Marks today as signed, and returns RESULT_OK to a caller that started this screen for a
        // result.
        isToday = true;
        setResult(RESULT_OK);
        saveSignDate();
        // Sends the same request initView makes, asking for the week's state again after the new
        // sign-in.
        signInPresenter.sendAu();
    }

    @Override
    public void backIn(List<IntegralMallBean.IntegralMallData> data) {
        // Replaces the adapter's list and redraws all rows.
        recommendIntegralAdapter.setDataList(data);
        recommendIntegralAdapter.notifyDataSetChanged();
    }
}
