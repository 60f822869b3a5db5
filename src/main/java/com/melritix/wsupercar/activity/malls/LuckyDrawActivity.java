/*
 * Runs a points lottery shown as a 3x3 grid of prizes. On start it asks LuckyDrawPresenter for the
 * prizes and the user's points, which arrive in backSignM and fill the grid and the labels. A
 * confirmed tap calls getLoT, and the draw result in backLot starts the spin. A pooled thread then
 * posts a message every sleepTime milliseconds, and ActivityHandler turns each one into a
 * stateAnim or stopAnim step that moves the highlight around the grid border. isStart, isStop,
 * selectPos, stopPos and sleepTime are shared by these steps and decide the speed and the final
 * cell.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.LuckyAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.PrizeBean;
import com.melritix.wsupercar.bean.SignMallBean;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.myview.LuckyGiftDialog;
import com.melritix.wsupercar.presenter.malls.LuckyDrawPresenter;
import com.melritix.wsupercar.utils.StatusBarUtil;
import com.melritix.wsupercar.utils.ThreadPoolManager;
import com.melritix.wsupercar.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LuckyDrawActivity extends BaseActivity<LuckyDrawPresenter> implements LuckyDrawPresenter.LuckyDrawListener{

    /**
     * Built together with the activity, so the no-argument Handler attaches to the main thread's
     * looper; the spin thread posts here, so the grid is only changed on that thread.
     */
    private LuckyDrawActivity.ActivityHandler luckyHandler = new LuckyDrawActivity.ActivityHandler();

    @BindView(R.id.rv_lucky_view)
    RecyclerView rvLuckyView;
    @BindView(R.id.txt_lucky_draw_content)               //  规则描述
    TextView txtLuckyDrawContent;
    @BindView(R.id.txt_lucky_draw_integral)             //  我的积分
    TextView txtLuckyDrawIntegral;
    @BindView(R.id.txt_lucky_draw_week_num)             //  本周可抽奖次数
    TextView txtLuckyDrawWeekNum;
    private LuckyAdapter luckyAdapter;

    private LuckyDrawPresenter logisticsPresenter;

    private String url;                                 //  中奖商品图片
    private String title;                               //  中奖商品标题

    private List<SignMallBean.SignMallData.ItemsData> giftList;          //  转盘上的奖品数据

    private String baseUrl;

    /**
     * 旋转位置
     */
    private int []selectNum = new int[] { 0, 1, 2, 5, 8, 7, 6, 3 };
    /**
     * selectPos indexes selectNum, which lists cells 0, 1, 2, 5, 8, 7, 6, 3 of the 3-column grid,
     * clockwise around the border and skipping centre cell 4. stopPos is the selectNum index the
     * spin must end on, and it stays -1 until a prize is matched.
     */
    private int selectPos = 0;
    private int stopPos = -1;

    /**
     * 线程是否开始旋转
     */
    private boolean isStart ;
    /**
     * Set by selectStopPos once the prize cell is known; it switches each step from the
     * speeding-up phase to the slowing-down phase.
     */
    private boolean isStop;

    /**
     * Delay in ms between steps: 130 at the start of a spin, then it falls by 20 per lap down to
     * 10, and rises by 20 per lap while stopping.
     */
    private int sleepTime = 130 ;

    /**
     * Id of the won item from backLot; selectStopPos compares it with each giftList id.
     */
    private String prizeId = "-1";
    /**
     * Mode sent to getLoT: "1" when backSignM reports week "1", otherwise "2". weekTitle holds the
     * matching confirmation text.
     */
    private String weekNum = "2";
    private String weekTitle = "确定抽奖";
    /**
     *  总积分
     */
    private String baseIntegral = "0";
    /**
     *  消费积分
     */
    private String consumptionIntegral = "0";

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_luckydraw;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initUtils() {
        luckyAdapter = new LuckyAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        rvLuckyView.setLayoutManager(manager);
        GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(5, 5, false);
        rvLuckyView.addItemDecoration(spacing);
        rvLuckyView.setAdapter(luckyAdapter);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.bg_color_fd6c2c));
        giftList = new ArrayList<>();
        setPresenter(logisticsPresenter = new LuckyDrawPresenter(this,this));
        // backSignM is the listener callback that receives the prize list and the points for this
        // screen.
        Utils.showProgress(this,"抽奖商品获取中...");
        logisticsPresenter.getMallLucky();
    }

    @Override
    protected void initListener() {
        luckyAdapter.setMyItemClickListener(i -> {
            // 转盘转动中不再抽奖
            if (isStart) {
                return;
            }
            // Both values are numeric strings from the server, and a non-numeric one makes
            // parseInt throw. baseIntegral is set in backSignM and after each draw in backLot.
            if (Integer.parseInt(baseIntegral) >= Integer.parseInt(consumptionIntegral)){
                // Only the confirm button sends the draw request, and weekNum is read when it is
                // pressed, so a later change from backSignM or backLot applies to it.
                CommonDialog commonDialog = new CommonDialog(this, weekTitle, "取消", "确定", view -> {
                    logisticsPresenter.getLoT(weekNum);
                });
                commonDialog.show();
            }else {
                alertToast("您得积分不足");
            }
        });
    }

    /**
     *  开始抽奖转动
     */
    private void setLotteryGift(){
        // Every spin starts from the first border cell at the full delay; isStart must be true
        // before the task runs, or its loop exits at once.
        selectPos = 0 ;
        isStart = true ;
        sleepTime = 130 ;
        //  开启抽奖线程
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // The loop ends when stopAnim reaches the prize cell or onDestroy clears isStart.
                // sleepTime is read on each pass, so speed changes made by the UI steps apply to
                // the next wait.
                while (isStart){
                    Message message = luckyHandler.obtainMessage();
                    message.what = 2001;
                    message.arg1 = 1;
                    luckyHandler.sendMessage(message);
                    Thread.sleep(sleepTime);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int msgRes) {

    }

    @Override
    public void backLot(PrizeBean bean) {
        prizeId = bean.data.prize;
        // The remaining points replace the old total, so the next tap checks the cost against what
        // is left.
        baseIntegral = bean.data.integral;
        txtLuckyDrawIntegral.setText(String.format("剩余积分:%s",bean.data.integral));
        txtLuckyDrawWeekNum.setText(String.format("每次抽奖消耗%s积分",consumptionIntegral));
        // After every draw the mode returns to "2", so the next confirmation uses the points-cost
        // text.
        weekNum = "2";
        weekTitle = "确定消耗积分抽奖";
        setLotteryGift();
    }

    @Override
    public void backSignM(SignMallBean bean) {
        txtLuckyDrawIntegral.setText(String.format("剩余积分:%s",bean.data.integral));
        baseIntegral = bean.data.integral;
        consumptionIntegral = bean.data.integral_time;
        // Week "0" shows the cost per draw; any other value shows the number of chances left.
        if (bean.data.week.equals("0")){
            txtLuckyDrawWeekNum.setText(String.format("每次抽奖消耗%s积分",consumptionIntegral));
        }else {
            txtLuckyDrawWeekNum.setText(String.format("您有%s次抽奖机会",bean.data.week));
        }
        // The server text holds the literal characters \r\n, and they are turned into real line
        // breaks here.
        txtLuckyDrawContent.setText(bean.data.desc.replace("\\r\\n","\n"));
        // giftList keeps the same order as the adapter's list, which selectStopPos relies on to
        // map an item index to a grid cell.
        giftList = bean.data.items;
        luckyAdapter.setDataList(bean.data.items,bean.data.imgurl);
        luckyAdapter.notifyDataSetChanged();
        baseUrl = bean.data.imgurl;
        if (bean.data.week.equals("1")){
            weekTitle = "确认抽奖";
            weekNum = "1";
        }else {
            weekTitle = "确定消耗积分抽奖";
            weekNum = "2";
        }
    }

    private class ActivityHandler extends Handler {

        private WeakReference<LuckyDrawActivity> weakReference;

        private ActivityHandler() {
            weakReference = new WeakReference<>(LuckyDrawActivity.this);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            LuckyDrawActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Only message 2001 from the spin thread advances the animation.
            if (msg.what == 2001){
                onUpdateUi(1);
            }
        }
    }

    public void onUpdateUi(int what){
        if (what == 1){
            if (isStop){
                stopAnim();
            }else {
                stateAnim();
            }

        }
    }

    /**
     *   停止动画
     */
    private void stopAnim() {
        // Stopping is possible only once sleepTime reaches 170. From 10 this takes eight full laps
        // at +20 each (30, 50, … 170); after that the highlight keeps moving until it lands on
        // stopPos.
        if (sleepTime >= 170){
            if (selectPos == stopPos){
                isStart = false;
                isStop = false;
                // The dialog shows the won item's title and an image address built from baseUrl
                // plus the item's cover.
                LuckyGiftDialog dialog = new LuckyGiftDialog(this,title ,baseUrl + url);
                dialog.show();
            }else {
                if (selectPos >= 7){
                    selectPos = 0 ;
                    sleepTime += 20;
                }else {
                    selectPos++;
                }
            }

        }else {
            if (selectPos >= 7){
                selectPos = 0 ;
                sleepTime += 20;
            }else {
                selectPos++;
            }
        }
        // The border index is turned into a real grid cell before the adapter redraws.
        luckyAdapter.setSelectPos(selectNum[selectPos]);
        luckyAdapter.notifyDataSetChanged();
    }

    /**
     *  转动动画
     */
    private void stateAnim() {
        // Each wrap from the last border cell back to 0 counts as one lap. Starting at 130, the
        // delay drops to 110, 90, 70, 50, 30 and 10 over six laps; on the seventh wrap sleepTime
        // is 10, so selectStopPos picks the target.
        if (selectPos >= 7){
            selectPos = 0 ;
            if (sleepTime > 10){
                sleepTime -= 20;
            }else{
                selectStopPos();
            }
        }else {
            selectPos++;
        }

        luckyAdapter.setSelectPos(selectNum[selectPos]);
        luckyAdapter.notifyDataSetChanged();
    }

    /**
     *  按中奖商品确定转盘停止位置
     */
    private void selectStopPos(){
        int stopSelect = -1;
        //  选择商品
        if (giftList != null && !giftList.isEmpty()){
            for (int i = 0 ; i < giftList.size(); i ++){
                //  取中奖的商品
                if (giftList.get(i).id.equals(prizeId)){
                    stopSelect = i ;
                    // Items fill grid cells in order, but the centre cell 4 is not on the path, so
                    // items from index 4 on move one cell further. For example, item 4 sits in
                    // cell 5, which is selectNum index 3, so stopPos becomes 3.
                    if (i >= 4){
                        stopSelect +=1;
                    }
                    url = giftList.get(i).cover;
                    title = giftList.get(i).title;

                }
            }
        }
        //  选择停止位置
        for (int i = 0 ;i < selectNum.length ; i ++){
            // isStop turns true only when a border cell matches the chosen item's cell.
            if (selectNum[i] == stopSelect){
                stopPos = i ;
                isStop = true ;
            }
        }
    }

    @OnClick({ R.id.img_lucky_back ,R.id.txt_lucky_draw_integral ,R.id.txt_lucky_record})
    public void onViewClick(View view){
        // The back icon closes the screen, the points label opens the points history, and the
        // record link opens the lottery record list.
        switch (view.getId()){
            case R.id.img_lucky_back:
                finish();
                break;
            case R.id.txt_lucky_draw_integral:
                startActivity(new Intent(this,IntegralListActivity.class));
                break;
            case R.id.txt_lucky_record:
                startActivity(new Intent(this,LucyRecordListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isStart ends the spin thread's loop after its current sleep, so it stops
        // posting steps.
        isStart = false;
    }
}
