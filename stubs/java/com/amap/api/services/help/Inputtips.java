// Stand-in for the AMap search SDK (not usable here: its servers can't be reached): tips are the places of the
// place file whose name or address holds the typed text, answered on the main thread after the call.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (PoiItem place : Places.all()) {
                if (Places.matchesKeyword(place, query.keyword) && (!query.cityLimit || Places.inCity(place, query.city))) {
                    tips.add(new Tip(place.getTitle(), place.getSnippet(), place.getLatLonPoint()));
                }
            }
            listener.onGetInputtips(tips, 1000);// 1000: 成功
        });
    }
}
