// Stand-in for SmartRefreshLayout 1.x (not served here; the served 2.x kernel is built on the old support library,
// not on AndroidX): a vertical layout that puts a header above and a footer below its one content view, refreshes
// when the content is pulled down at its top and loads more when it is pushed up at its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library's layout, which extends ViewGroup and places header, content and footer
 * itself with animations, this stub is a vertical LinearLayout whose header and footer are plain
 * children, and their heights jump at once to each new value.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final int mTouchSlop;
    private int mHeaderHeight;
    private int mFooterHeight;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mNoMoreData;
    private OnRefreshLoadMoreListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100);
        mFooterHeight = dp(60);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // The content is the one child from the layout file; header and footer come from the creators and
    // have no height until they are pulled out.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        if (lp.height == LayoutParams.MATCH_PARENT) {
            lp.height = 0;
            lp.weight = 1;
        }
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private void setHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        mHeader.onStateChanged(this, old, state);
        mFooter.onStateChanged(this, old, state);
    }

    private boolean canPullDown(float dy) {
        return dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && mState == RefreshState.None
                && !mContent.canScrollVertically(-1);
    }

    // 上拉到底即加载更多
    private void checkLoadMore(float dy) {
        // This stub loads more only on an upward drag at the end of the content, while the library
        // can also start loading on its own when the list scrolls to its end.
        if (dy < -mTouchSlop && mLoadMoreListener != null && !mNoMoreData && mState == RefreshState.None
                && !mContent.canScrollVertically(1)) {
            setHeight(mFooter.getView(), mFooterHeight);
            setState(RefreshState.Loading);
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkLoadMore(e.getY() - mDownY);
            return canPullDown(e.getY() - mDownY);
        }
        return false;
    }

    // 下拉：头部跟随手指，超过头部高度后松手即刷新
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                checkLoadMore(dy);
                if (canPullDown(dy) || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                    int height = (int) Math.max(0, dy / 2);
                    setHeight(mHeader.getView(), height);
                    RefreshState state = height >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                    if (state != mState) {
                        setState(state);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.ReleaseToRefresh) {
                    setHeight(mHeader.getView(), mHeaderHeight);
                    setState(RefreshState.Refreshing);
                    mRefreshListener.onRefresh(this);
                } else if (mState == RefreshState.PullDownToRefresh) {
                    close(mHeader);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void close(RefreshInternal internal) {
        setHeight(internal.getView(), 0);
        setState(RefreshState.None);
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setNoMoreData(noMoreData);
        return this;
    }

    // The header shows its result for the time it asks, then closes.
    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            postDelayed(() -> close(mHeader), mHeader.onFinish(this, true));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            postDelayed(() -> close(mFooter), mFooter.onFinish(this, true));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }
}
