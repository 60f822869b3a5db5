// Stand-in for SmartRefreshLayout 1.x (not served here): what the classic header and footer share, a spinner
// and a title in a row.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends RelativeLayout implements RefreshInternal {
    protected final LinearLayout mCenterLayout;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;

    protected InternalClassics(Context context) {
        super(context);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The spinner starts with no drawable, so showProgress(true) shows an empty view until
        // setProgressDrawable is called, unlike the library's classic views, which have a built-in
        // progress drawable.
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setPadding(dp(8), 0, 0, 0);
        mCenterLayout.addView(mProgressView, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mCenterLayout.addView(mTitleText);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lp);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public View getView() {
        return this;
    }

    // Shows the spinner (and runs it if it can move) or hides it.
    protected void showProgress(boolean show) {
        mProgressView.setVisibility(show ? VISIBLE : GONE);
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            if (show) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        showProgress(false);
        return 500;// 结果文字停留的毫秒数
    }

    public T setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        return (T) this;
    }

    public T setDrawableProgressSize(float dp) {
        setSize(mProgressView, dp);
        return (T) this;
    }

    protected void setSize(View view, float dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = lp.height = dp(dp);
        view.setLayoutParams(lp);
    }

    public T setTextSizeTitle(float sp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return (T) this;
    }

    // 强调色：文字颜色
    public T setAccentColorId(int colorId) {
        mTitleText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return (T) this;
    }

    // 主题色：背景颜色
    public T setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return (T) this;
    }
}
