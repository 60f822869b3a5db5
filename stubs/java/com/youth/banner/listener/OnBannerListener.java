// Stand-in for the youth Banner 1.x library (not served here): a tap on the page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
