/*
 * A plain FrameLayout with no state logic; its children are laid out and shown as the layout
 * declares them.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表页的状态容器（内容、加载中、空、出错）。现在的页面只用内容状态：
 * 布局里放进来的子控件就是内容，空数据和出错由列表自己的提示显示。
 */
public class MultiStateView extends FrameLayout {

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
