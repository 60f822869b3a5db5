/*
 * Binds each trade record from the inherited data list into one row of the account-balance list:
 * trade type, title, signed amount, payment time with the remaining balance, and a status label.
 * The base adapter supplies the row layout through getLayoutId and calls onBindItemHolder for each
 * row, which fetches the row's views from the holder by id.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.ListBaseAdapter;
import com.melritix.wsupercar.base.SuperViewHolder;
import com.melritix.wsupercar.bean.MyTradeListBean;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.utils.Utils;

public class AccountBalanceAdapter extends ListBaseAdapter<MyTradeListBean.MyTradeListData.TradeData> {

    public AccountBalanceAdapter(Context context){
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_account_balance;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final MyTradeListBean.MyTradeListData.TradeData data = mDataList.get(position);
        LogHelper.e("------position " + position);
        TextView tvAccountStyle = holder.getView(R.id.tv_account_style);
        TextView tvCarName = holder.getView(R.id.tv_car_name);
        TextView tvDealMoney = holder.getView(R.id.tv_deal_money);
        TextView tvDealStatus = holder.getView(R.id.tv_deal_status);
        TextView tvDealTime = holder.getView(R.id.tv_deal_time);

        tvAccountStyle.setText(data.trade_type);
        tvCarName.setText(data.title);
        // The sign in trade_flag is put straight in front of the amount, so a flag of "-" and an
        // amount of "20.00" show as "-20.00".
        tvDealMoney.setText(String.format("%s%s", data.trade_flag, data.amount));
        // The payment time comes first, then a literal balance label, then the balance as returned
        // by Utils.delPoint.
        tvDealTime.setText(String.format("%s 账户余额%s", data.pay_time, Utils.delPoint(data.balance)));
        // status must not be null, because a switch on a null String throws NullPointerException.
        // Status values other than these three clear the status text.
        switch (data.status) {
            case "-1":
                // 交易失败
                tvDealStatus.setText("交易失败");
                break;
            case "1":
                // 处理中
                tvDealStatus.setText("处理中");
                break;
            case "10":
                // 交易成功
                tvDealStatus.setText("交易成功");
                break;
            default:
                tvDealStatus.setText("");
        }
    }
}
