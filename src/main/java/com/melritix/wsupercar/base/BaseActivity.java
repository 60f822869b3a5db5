/*
 * Base screen that connects each activity to the network layer. onCreate builds a BaseModel around
 * a handler owned by the activity, and setPresenter passes that model to the presenter. Replies
 * posted to the handler are routed by message code to onHttpSuccess or onHttpFailure, which
 * forward the tag and body to the presenter. Subclasses supply the layout and the three init
 * steps, which run in order after the views are bound.
 */
package com.melritix.wsupercar.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.utils.StatusBarUtil;

import java.lang.ref.WeakReference;

/**
 * 描述：Activity基础类
 */
public abstract class BaseActivity<T extends BasePresenter> extends MyPermissionsActivity {

    /**
     * Must be set through setPresenter before any reply arrives, since both reply hooks call it
     * directly.
     */
    private T presenter;
    private BaseModel baseModel;
    private Toast toast = null;
    private ActivityHandler baseHandler = new ActivityHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so no presenter callback runs after the screen is gone.
        baseHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView fires onContentChanged, which binds the ButterKnife views, so initView
        // below can already use them.
        setContentView(getContentViewResourceId()); // 获取布局ID

        baseModel = new BaseModel(this, baseHandler);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initUtils();
        initView();
        initListener();
    }
    /**
     * Call only after onCreate: baseModel is null until then and would be handed to the presenter
     * as null.
     */
    public void setPresenter(T presenter) {
        this.presenter = presenter;
        this.presenter.setModel(baseModel);
    }

    /**
     * 透明状态栏并全屏
     */
    protected void setStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // 透明状态栏
            final Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        StatusBarUtil.fullScreen(this);
    }

    //初始化其他ButterKnife外的其他工具类，例如获取传过来的数据
    protected abstract void initUtils();

    //初始化视图布局
    protected abstract void initView();

    //初始化监听器
    protected abstract void initListener();

    //每次需要加载的布局的ID
    protected abstract int getContentViewResourceId();


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    public void alertToast(String msg) {
        // Null and empty text are skipped; a null msg passes the first test, because
        // "".equals(null) is false, but fails the second.
        if (!"".equals(msg) && msg != null) {
            // One Toast is kept and its text replaced, so quick successive messages update the
            // shown toast rather than queue new ones.
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), null, Toast.LENGTH_SHORT);
                toast.setText(msg);
            } else {
                toast.setText(msg);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void alertToast(int msgRid) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), null, Toast.LENGTH_SHORT);
            toast.setText(getResources().getString(msgRid));
        } else {
            toast.setText(getResources().getString(msgRid));
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Empty hook; BaseModel never sends the start code, so this runs only if something else posts
     * it.
     */
    protected void onHttpStart(int tag) { }

    protected void onHttpFailure(int tag) {
        presenter.onFail(tag);
    }

    protected void onHttpSuccess(int tag, String string) {
        presenter.onSuccess(tag, string);
    }

    protected static class ActivityHandler extends Handler {
        private WeakReference<BaseActivity> weakReference ;
        private ActivityHandler(BaseActivity baseActivity){
            weakReference = new WeakReference<>(baseActivity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Runs any posted Runnable or handleMessage first, then routes by what; arg1 carries
            // the request tag and obj the response body.
            super.dispatchMessage(msg);
            BaseActivity baseActivity = weakReference.get();
            // The activity is held weakly so a pending message cannot keep it alive; once it has
            // been collected, the message is dropped.
            if (baseActivity == null) return;
            switch (msg.what) {
                case BaseFragment.MSG_CODE_SUCCESS:
                    baseActivity.onHttpSuccess(msg.arg1, msg.obj.toString());
                    break;
                case BaseFragment.MSG_CODE_FAILURE:
                    baseActivity.onHttpFailure(msg.arg1);
                    break;
                case BaseFragment.MSG_CODE_START:
                    baseActivity.onHttpStart(msg.arg1);
                    break;
            }
        }
    }
}
