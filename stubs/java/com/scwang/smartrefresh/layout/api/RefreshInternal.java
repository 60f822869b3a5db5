// Stand-in for SmartRefreshLayout 1.x (not served here): what the layout asks of its header and footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    // Returns how many milliseconds the finished state stays shown.
    int onFinish(RefreshLayout layout, boolean success);
}
