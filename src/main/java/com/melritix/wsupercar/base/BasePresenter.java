package com.melritix.wsupercar.base;

/**
 * Receives the screen's BaseModel, then each reply by tag, with a body only on success.
 */
public abstract class BasePresenter {
    public abstract void setModel(BaseModel baseModel);
    public abstract void onSuccess(final int tag, String json);
    public abstract void onFail(final int tag);
}
