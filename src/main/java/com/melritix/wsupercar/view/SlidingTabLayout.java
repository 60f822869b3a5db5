/*
 * Tab strip for a ViewPager: setUpViewPager builds one equal-width TextView per title, registers
 * as the pager's listener and styles the current tab. Page callbacks update currentPosition and
 * positionOffset, which onDraw uses to place the underline between the current tab and the next;
 * onPageSelected also recolours the titles and scrolls the strip so the selected tab is centred.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.utils.Utils;

/**
 * ViewPager上方的标题栏：点标题切换页面，滑动页面时下划线跟着移动，选中的标题变色加粗
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the title views; the child index equals the page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPosition;
    private float positionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width so the weighted tabs share
        // it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.bg_color_EE6C04));
    }

    /**
     * 按titles建立标题，titles的个数要和ViewPager的页数一致
     */
    public void setUpViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = Utils.dip2px(getContext(), 12);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            // A click only asks the pager to move; the styling follows from onPageSelected.
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every title an equal share of the width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing first keeps repeated setup calls from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentPosition = viewPager.getCurrentItem();
        positionOffset = 0;
        updateTabStyles(currentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(getResources().getColor(isSelected ? R.color.text_color_EE6C04 : R.color.text_color_666666));
            tab.getPaint().setFakeBoldText(isSelected);
            tab.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // 滑动中时下划线位于当前和下一个标题之间
        if (positionOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // The underline covers the middle half of the span: tabs at 0–200 and 200–400 with offset
        // 0.5 give 100–300, less 50 on each side, so 150–250.
        float inset = (right - left) / 4;
        int height = Utils.dip2px(getContext(), 2);
        canvas.drawRect(left + inset, getHeight() - height, right - inset, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While swiping, position is the left-hand page, so the tab being approached is position +
        // 1.
        this.currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        positionOffset = 0;
        invalidate();
        updateTabStyles(position);
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with strip width 1080 and a tab at left 900, width 200, the scroll
            // target is 900 - 440 = 460; HorizontalScrollView clamps targets outside its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
