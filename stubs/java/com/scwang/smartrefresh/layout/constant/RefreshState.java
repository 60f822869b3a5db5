// Stand-in for SmartRefreshLayout 1.x (not served here): the states the header and footer are told about.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, Loading
}
