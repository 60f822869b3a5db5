/*
 * Callback taking a list position; SelectCouponsAdapter passes -1 for no choice.
 */
package com.melritix.wsupercar.adapter.listener;

public interface MyItemClickListener {
    void onClick(int pos);
}
