/*
 * Shows the account balance above a paged list of transaction records. The balance label and
 * top-up button live in a header view, inflated by hand and added to the list adapter. The
 * presenter fetches records using the count already loaded as the offset, and they arrive through
 * backDat. The top-up button opens a pay dialog that can open a customer service dialog; both ask
 * for contact data through getServiceData, and backAbo pushes the reply into whichever dialogs
 * exist. Tapping a record opens BillDetailsActivity with that record.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.AccountBalanceAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.MyTradeListBean;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.PayAccountDialog;
import com.melritix.wsupercar.presenter.mine.AccountBalancePresenter;
import com.melritix.wsupercar.utils.Utils;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity<AccountBalancePresenter>
        implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, AskServiceDialog.ServiceData,
        OnItemClickListener, AccountBalancePresenter.AccountBalanceListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mBack;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    /**
     * Lives in the header layout, not the activity layout, so initView finds it by hand instead of
     * binding it by annotation.
     */
    private TextView mAccountBalanceData;
    TextView txtBalanceTopUp;

    @BindView(R.id.lrv_deal_record)
    LRecyclerView mRecycRlerView;
    private AccountBalanceAdapter mAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private PayAccountDialog payAccountDialog;
    private AskServiceDialog askServiceDialog;

    /**
     * Offset of the next page, equal to the number of records loaded so far; being static, it is
     * shared by every instance of this activity.
     */
    private static int mCurrentCounter = 0;

    private AccountBalancePresenter accountBalancePresenter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void initUtils() {
        accountBalancePresenter=new AccountBalancePresenter(this,this);
        setPresenter(accountBalancePresenter);
    }

    @Override
    protected void initView() {
        // Inflated with no parent, so the header's root layout attributes are not resolved against
        // a container; it is attached as a list header below.
        View rootView = LayoutInflater.from(this).inflate(R.layout.account_balance_header,null);
        mAccountBalanceData = rootView.findViewById(R.id.tv_account_balance_data);
        txtBalanceTopUp = rootView.findViewById(R.id.txt_balance_top_up);

        mAppTitle.setText("账户余额");
        mAdapter = new AccountBalanceAdapter(AccountBalanceActivity.this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

        mRecycRlerView.setLayoutManager(new LinearLayoutManager(AccountBalanceActivity.this));
        mRecycRlerView.setAdapter(mLRecyclerViewAdapter);
        // The header scrolls with the records as the list's first row.
        mLRecyclerViewAdapter.addHeaderView(rootView);
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        txtBalanceTopUp.setOnClickListener(this);

        mRecycRlerView.setOnRefreshListener(this);
        mRecycRlerView.setLoadMoreEnabled(true);
        mRecycRlerView.setOnLoadMoreListener(this);
        // Starting a refresh triggers the first load through onRefresh.
        mRecycRlerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    /**
     * The clicked record is passed as the bill_details_data extra, so its type must be one an
     * Intent extra accepts.
     */
    @Override
    public void onItemClick(View view, int position) {
        // 账单详情
        startActivity(new Intent(this, BillDetailsActivity.class).putExtra("bill_details_data", mAdapter.getDataList().get(position)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                AccountBalanceActivity.this.finish();
                break;
            case R.id.txt_balance_top_up:
                showPayAccountDialog();
                break;
            default:
        }
    }

    @Override
    public void onRefresh() {
        // Clears the list and resets the offset to zero before asking for the first page, so a
        // refresh never appends to old records.
        mAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        accountBalancePresenter.getMyTr(String.valueOf(mCurrentCounter));
    }

    @Override
    public void onLoadMore() {
        // Requests the page that starts at the current count; for example, after 20 records have
        // arrived the offset sent is "20".
        accountBalancePresenter.getMyTr(String.valueOf(mCurrentCounter));
    }

    /**
     * 充值弹窗
     */
    private void showPayAccountDialog(){
        // Shows the existing dialog again when it is hidden; when there is none, or it is already
        // showing, a new one is built and shown.
        if (payAccountDialog != null && !payAccountDialog.isShowing()){
            payAccountDialog.show();
        } else {
            payAccountDialog = new PayAccountDialog(AccountBalanceActivity.this);
            payAccountDialog.setServiceData(this);
            // The pay dialog's listener opens the customer service dialog.
            payAccountDialog.setPayAccountListener(() -> showAskServiceDialog());
            payAccountDialog.show();
        }
    }

    /**
     * 询问客服弹窗
     */
    private void showAskServiceDialog(){
        // Same rule as the pay dialog: reuse it when hidden, otherwise build a new one.
        if (askServiceDialog != null && !askServiceDialog.isShowing()){
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(AccountBalanceActivity.this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int messageRes) {
        alertToast(messageRes);
    }

    @Override
    public void getServiceData() {
        // The presenter's contact data is delivered to backAbo.
        accountBalancePresenter.getAbo();
    }

    @Override
    public void backAbo(AboutMeBean bean) {
        // Either dialog may not exist yet, so each is updated only when present.
        if (askServiceDialog != null){
            askServiceDialog.setData(bean.data);
        }
        if (payAccountDialog != null) {
            payAccountDialog.setData(bean.data);
        }
    }

    @Override
    public void backDat(MyTradeListBean bean) {
        mAdapter.addAll(bean.data.list);
        // The offset becomes the total loaded, so the next load starts after the last record.
        mCurrentCounter = mAdapter.getDataList().size();
    }

    @Override
    public void setNoMore(){
        // Marks the list as having no more pages.
        mRecycRlerView.setNoMore(true);
    }

    @Override
    public void backAllNum(String bean){
        // The balance string goes through Utils.delPoint before display.
        mAccountBalanceData.setText(Utils.delPoint(bean));
    }

    @Override
    public void refreshModel(){
        // Ends the refresh or load indicator, passing 15 to refreshComplete.
        mRecycRlerView.refreshComplete(15);
    }
}
