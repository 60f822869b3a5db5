package com.melritix.wsupercar.presenter;

/**
 * Presenter层的接口
 */
public interface BaseListener {
    /**
     * 提示
     * @param msg
     */
    public void showMessage(String msg);

    /**
     * 提示
     * @param msg
     */
    public void showMessage(int msg);
}
