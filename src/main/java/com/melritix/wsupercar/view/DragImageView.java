/*
 * Lets an image be dragged inside its parent by changing its translation, and reports a tap as a
 * click. ACTION_DOWN records the raw finger position and current translation; ACTION_MOVE becomes
 * a drag once the finger travels past the touch slop and then moves the view by the finger's
 * offset, clamped to the parent; ACTION_UP calls the listener only if no drag started.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可以在父布局内拖动的悬浮图标；没有拖动的轻点算作点击
 */
public class DragImageView extends AppCompatImageView {

    public interface OnDragViewClickListener {
        void onDragViewClick();
    }

    private OnDragViewClickListener onDragViewClickListener;
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view moves during the drag, which would shift
     * coordinates taken relative to the view.
     */
    private float downRawX, downRawY;
    private float startTranslationX, startTranslationY;
    private boolean isDragging;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragViewClickListener(OnDragViewClickListener listener) {
        this.onDragViewClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                isDragging = false;
                // Keeps a scrolling parent from taking over the gesture once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true claims the gesture so the MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once the slop is crossed the gesture stays a drag until the next DOWN, so the
                // finger's small jitters while dragging do not turn it back into a tap.
                if (!isDragging && Math.hypot(dx, dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!isDragging && onDragViewClickListener != null) {
                    onDragViewClickListener.onDragViewClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 移动时限制在父布局范围内
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        // These bounds keep the view's edges inside the parent: with parent width 1080 and the
        // view at left 900, right 1000, translationX stays between -900 and 80.
        float minX = -getLeft();
        float maxX = parent.getWidth() - getRight();
        float minY = -getTop();
        float maxY = parent.getHeight() - getBottom();
        setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }
}
