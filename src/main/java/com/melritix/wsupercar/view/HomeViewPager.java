/*
 * Pager whose height follows the page currently shown and whose swiping can be switched off.
 * Callers register page views by position with setObjectForPosition and then call resetHeight with
 * the selected index. onMeasure measures that registered view with unlimited height and forces the
 * pager to exactly that height. When scrolling is disabled, both touch handling and touch
 * interception return false.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class HomeViewPager extends ViewPager {
    /**
     * Starts true in the constructor and is read by both touch overrides.
     */
    private boolean scrollble;
    /**
     * Last measured height of the current page, in pixels; it is kept between passes so a pass
     * that finds no registered page reuses it, and it stays 0 until a page is measured.
     */
    private int minHeight = 0;
    private int currentPage;
    /**
     * Page views keyed by adapter position, filled only through setObjectForPosition.
     */
    private Map<Integer, View> mChildrenViews = new HashMap<>();

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollble = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mChildrenViews.size() > currentPage) {
            View child = mChildrenViews.get(currentPage);
            // An unspecified height lets the page report its full content height, e.g. a page
            // wanting 900px gets 900 even if the pager was offered 600.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            minHeight = child.getMeasuredHeight();
        }
        // Forces the pager to the page height whatever the parent offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Stores the page so the next onMeasure sizes to it; setLayoutParams requests that pass, while
     * the params height written here is the one measured on the previous pass.
     */
    public void resetHeight(int current) {
        currentPage = current;
        if (mChildrenViews.size() > current) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight);
            } else {
                params.height = minHeight;
            }
            setLayoutParams(params);
        }
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, swipes neither turn the page nor are taken from the children.
        return scrollble && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollble && super.onInterceptTouchEvent(ev);
    }


    /**
     * Resolves a height against a spec: EXACTLY takes the spec size, otherwise the view's measured
     * height (0 for null), capped by the spec size under AT_MOST, e.g. AT_MOST 500 with a 700px
     * view gives 500.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (view != null) {
                result = view.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Measures the view with no limit on width or height, leaving its natural size in its measured
     * width and height.
     */
    public void measeureView(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.getMeasuredWidth();
        view.getMeasuredHeight();
    }
}
