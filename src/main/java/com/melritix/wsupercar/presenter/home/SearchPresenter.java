/*
 * Only setModel stores anything. Both result callbacks are empty and no method sends a request, so
 * nothing reaches a listener.
 */
package com.melritix.wsupercar.presenter.home;

import android.content.Context;

import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 * 搜索
 */

public class SearchPresenter extends BasePresenter {
    private BaseModel baseModel;
    private SearchListener listener;
    private Context context;


    @Override
    public void onSuccess(int code, String res) {

    }

    @Override
    public void onFail(int code) {

    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * Declares nothing beyond BaseListener.
     */
    public interface SearchListener extends BaseListener {

    }
}
