// Stand-in for SmartRefreshLayout 1.x's classic header (not served here): an arrow or a spinner beside a title
// that follows the pull-down state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    protected final ImageView mArrowView;

    public ClassicsHeader(Context context) {
        super(context);
        // The arrow starts with no image, so nothing shows until setArrowResource is called,
        // unlike the library, which draws a default arrow.
        mArrowView = new ImageView(context);
        mCenterLayout.addView(mArrowView, 0, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mTitleText.setText("下拉可以刷新");
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText("下拉可以刷新");
                mArrowView.setVisibility(VISIBLE);
                mArrowView.setRotation(0);
                showProgress(false);
                break;
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                mArrowView.setRotation(180);
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                mArrowView.setVisibility(GONE);
                showProgress(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        return super.onFinish(layout, success);
    }

    // This header has no "last updated" line, so there is nothing to turn on or off.
    public ClassicsHeader setEnableLastTime(boolean enable) {
        // The flag is ignored, while the library's classic header uses it to show or hide its
        // last-update time.
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setDrawableArrowSize(float dp) {
        setSize(mArrowView, dp);
        return this;
    }
}
