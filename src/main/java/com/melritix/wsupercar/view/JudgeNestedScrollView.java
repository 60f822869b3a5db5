/*
 * Lets the scroll view intercept only gestures that are not mostly horizontal, so horizontal
 * swipes reach its children.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * 先判断手势方向的NestedScrollView：只有竖向滑动才拦截，横向滑动留给里面的轮播图和列表
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private final int touchSlop;
    private float downX, downY;
    private boolean isHorizontal;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With touch slop 24, a move of dx 30 and dy 10 is marked horizontal, and the flag
                // holds until the next DOWN.
                if (!isHorizontal && dx > touchSlop && dx > dy) {
                    isHorizontal = true;
                }
                if (isHorizontal) {
                    // Returning false without super keeps the scroll view from taking the gesture;
                    // DOWN and vertical moves still go through super so its own drag tracking
                    // stays current.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
