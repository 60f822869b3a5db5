/*
 * Holds a listener and a model but sends no request of its own. Both network callbacks return
 * without acting, so nothing reaches the listener from here.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 * 账单详情
 */

public class BillDetailsPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private BillDetailsPresenter.BillDetailListener listener;

    public BillDetailsPresenter(Context context, BillDetailsPresenter.BillDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onSuccess(int requestCode, String result) {

    }

    @Override
    public void onFail(int requestCode) {

    }

    /**
     * Adds no methods to BaseListener.
     */
    public interface BillDetailListener extends BaseListener {

    }
}
