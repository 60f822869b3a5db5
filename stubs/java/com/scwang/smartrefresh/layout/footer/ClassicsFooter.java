// Stand-in for SmartRefreshLayout 1.x's classic footer (not served here): a spinner beside a title that shows
// loading, its end, and when there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        mTitleText.setText("上拉加载更多");
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        // Only Loading and None change the text here, while the library's classic footer also
        // updates its title on the pull-up and release-to-load states.
        if (newState == RefreshState.Loading) {
            mTitleText.setText("正在加载...");
            showProgress(true);
        } else if (newState == RefreshState.None) {
            mTitleText.setText("上拉加载更多");
            showProgress(false);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!mNoMoreData) {
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
        return super.onFinish(layout, success);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        if (noMoreData) {
            showProgress(false);
        }
        return true;
    }
}
