/*
 * Image view whose height follows its width at 2:3 unless the height is given exactly.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按固定宽高比显示的图片：高度没有写死时，高 = 宽 * 2 / 3
 */
public class ProportionImageView extends AppCompatImageView {

    public ProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height keeps normal measuring, including the drawable's own aspect handling.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 900 gives a height of 600; the drawable's own size plays no part here.
        setMeasuredDimension(width, width * 2 / 3);
    }
}
