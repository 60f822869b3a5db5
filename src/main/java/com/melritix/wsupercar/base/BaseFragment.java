/*
 * Fragment counterpart of the base activity. onCreate builds a BaseModel on the attached context
 * and this fragment's handler, setPresenter hands that model to the presenter, and replies posted
 * to the handler reach the presenter through onHttpSuccess and onHttpFailure. initUtils runs in
 * onCreate before any view exists, while initView and initListener run in onCreateView after
 * ButterKnife binds the inflated layout.
 */
package com.melritix.wsupercar.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melritix.wsupercar.MyApplication;

import java.lang.ref.WeakReference;

/**
 * 描述：Fragment基础类
 */
public abstract class BaseFragment<T extends BasePresenter> extends MPermissionFragment {
    /**
     * The what values BaseModel sends (1 success, 2 failure); sendPost sends no start message.
     */
    static final int MSG_CODE_SUCCESS = 1;
    static final int MSG_CODE_FAILURE = 2;
    static final int MSG_CODE_START = 3;
    /**
     * Despite the name, this is true from onStart until onStop, not between onResume and onPause.
     */
    public boolean isResume = false;
    public T presenter;
    private BaseModel baseModel;
    private boolean isPrepared; //标志位，标志Fragment视图已经初始化完毕。
    private View rootView; //方便整体添加布局
    /**
     * Hides the Activity field of the same name in MPermissionFragment. This one is set in
     * onAttach and used for BaseModel and string lookups; that one is set in its own onCreate.
     */
    public Context parentContext; //父容器
    private Toast toast = null;
    /**
     * Holds the fragment weakly, so queued replies do not keep a destroyed fragment alive.
     */
    protected FragmentHandler baseHandler = new FragmentHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        baseHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.parentContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, and onAttach has already set parentContext, so BaseModel gets
        // the host context.
        baseModel = new BaseModel(this.parentContext, baseHandler);
        // No view exists yet here, so initUtils must not touch bound views.
        initUtils();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(getContentViewResourceId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initListener();
        isPrepared = true;

        return rootView;
    }

    //初始化其他ButterKnife外的其他工具类，例如获取传过来的数据
    protected abstract void initUtils();

    //初始化视图布局
    protected abstract void initView(View rootView);

    //初始化监听器
    protected abstract void initListener();

    //每次需要加载的布局的ID
    protected abstract int getContentViewResourceId();

    public void setPresenter(T presenter) {
        this.presenter = presenter;
        // Call after onCreate; before it, baseModel is null.
        this.presenter.setModel(baseModel);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isResume = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void alertToast(String msg) {
        // Null or empty text shows nothing. The single Toast is reused, and unlike the activity
        // version its gravity stays at the default.
        if (!"".equals(msg) && msg != null) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), null, Toast.LENGTH_SHORT);
                toast.setText(msg);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public void alertToast(int msgRid) {
        // Any exception, such as Resources.NotFoundException for an unknown id, is printed and
        // swallowed, so showing a toast never throws to the caller.
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), null, Toast.LENGTH_SHORT);
                toast.setText(parentContext.getResources().getString(msgRid));
            } else {
                toast.setText(parentContext.getResources().getString(msgRid));
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onHttpStart(int tag) { }

    protected void onHttpFailure(int tag) {
        presenter.onFail(tag);
    }

    protected void onHttpSuccess(int tag, String string) {
        presenter.onSuccess(tag, string);
    }

    protected static class FragmentHandler extends Handler{
        private WeakReference<BaseFragment> weakReference;

        public FragmentHandler(BaseFragment fragment){
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Routes by what after normal dispatch; the tag travels in arg1 and the response body
            // in obj, converted with toString.
            super.dispatchMessage(msg);
            BaseFragment fragment = weakReference.get();
            if (fragment == null) return;
            switch (msg.what) {
                case MSG_CODE_SUCCESS:
                    fragment.onHttpSuccess(msg.arg1, msg.obj.toString());
                    break;
                case MSG_CODE_FAILURE:
                    fragment.onHttpFailure(msg.arg1);
                    break;
                case MSG_CODE_START:
                    fragment.onHttpStart(msg.arg1);
                    break;
            }
        }
    }
}
