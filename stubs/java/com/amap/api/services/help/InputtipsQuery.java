// Stand-in for the AMap search SDK (not usable here: its servers can't be reached): what to give tips for.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    // Without the limit, tips from other cities are given too.
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
