/*
 * Shows a paged, refreshable list of messages that can be deleted one at a time after a long press
 * or cleared all at once. initListener and initView use the adapter, popup, list and presenter
 * created in initUtils, so initUtils must run first. initView asks for the first page at offset 0.
 * Pages arrive either through onHttpSuccess or through the presenter's backData and backNoData
 * callbacks. Both paths append to the one dataList that the adapter displays. The fields position,
 * mCurrent and isRefresh carry state from one callback to the next.
 */
package com.melritix.wsupercar.activity.home;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.adapter.MessageAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.MessageBean;
import com.melritix.wsupercar.myview.DeleteMessagePop;
import com.melritix.wsupercar.presenter.home.MessagePresenter;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessagePresenter.MessageListener {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.txt_clear_title)
    TextView txtClearTitle;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.txt_message_no_data)
    TextView txtMessageNoData;
    @BindView(R.id.srl_message)
    SmartRefreshLayout srlMessage;

    private MessagePresenter messagePresenter;
    //    清空的删除的pop的实例化
    private DeleteMessagePop deleteMessagePop;
    //    消息跟的适配器的实例化
    private MessageAdapter messageAdapter;

    //    装载消息的集合
    private List<MessageBean.MessageData> dataList;
    /**
     * Index of the item last long-pressed. The delete listener reads it, so a long press must set
     * it before any delete fires.
     */
    private int position;
    //    分页加载时传给请求的偏移量
    private int mCurrent = 0;
    //    是否是刷新操作，
    private boolean isRefresh = true;

    /**
     * 无参数的构造函数
     */
    public MessageActivity() {

    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initListener() {
//        消息的长点击事件的方法的实现
        messageAdapter.setRecyclerOnLongClick((view, event, position) -> {
            // Offsets the popup from the raw screen touch point by the amounts Utils.dip2px
            // returns for 30 and 40, subtracted from x and y, so it appears up and to the left of
            // the finger.
            deleteMessagePop.showAtLocation(view, Gravity.TOP | Gravity.START,
                    (int) event.getRawX() - Utils.dip2px(this, 30),
                    (int) event.getRawY() - Utils.dip2px(this, 40));
            // A long press also reveals the clear-all control txtClearTitle.
            txtClearTitle.setVisibility(View.VISIBLE);
            // Saved for the delete listener, which reads the id at this index and then removes the
            // item there.
            this.position = position;
        });
//        消息列表的删除的点击的实现方法
        deleteMessagePop.setDeleteListener(() -> {
//            调用删除数据的方法来将数据删除
            messagePresenter.deleteData(dataList.get(position).id);
//            删除掉之前需要将对应的选中的item移除
            dataList.remove(position);
//            将数据进行替换，然后更新Adapter就好了
            messageAdapter.setDataList(dataList);
            // Redraws the whole list. The id was read before the remove, so the request targets
            // the pressed item and not the one that shifts into its index.
            messageAdapter.notifyDataSetChanged();
        });
//        对Refresh的监听的方法的实现
        srlMessage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset is the number of items currently held, then the next page is
                // requested from it. For example, with 20 items held, the request sends "20".
                mCurrent = dataList.size();
                // Marks this as a load-more, so an empty page only ends paging and leaves the
                // no-data text hidden.
                isRefresh = false;
                messagePresenter.getDataList(String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
//                首先清空数据
                if (dataList != null)
                    dataList.clear();
//                然后将页数强制给成0
                mCurrent = 0;
                // An empty first page after a refresh shows the no-data text.
                isRefresh = true;
                // Re-enables load-more, which an earlier empty page turned off through
                // finishLoadMoreWithNoMoreData.
                srlMessage.setNoMoreData(false);
//                然后再次发送请求
                messagePresenter.getDataList(String.valueOf(mCurrent));
            }
        });
    }

    @Override
    protected void initUtils() {
        messageAdapter = new MessageAdapter(this, this);
        deleteMessagePop = new DeleteMessagePop(this);
        dataList = new ArrayList<>();
        messagePresenter = new MessagePresenter(this, this);
        setPresenter(messagePresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("消息");
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
//        刷新是否没有数据进行加载时候的操作
        srlMessage.setNoMoreData(false);
//        第一次发送网络请求的方法的实现
        messagePresenter.getDataList(String.valueOf(mCurrent));
    }

    @Override
    protected void onHttpSuccess(int tag, String params) {
        // Stops both the refresh and the load-more indicators before parsing, whatever the tag or
        // the outcome, so neither keeps spinning after a reply.
        srlMessage.finishRefresh().finishLoadMore();
        switch (tag) {
            case ApiUrl.TAG_MESSAGE_LIST://获取消息的列表
                try {
                    MessageBean messageBean = new Gson().fromJson(params, MessageBean.class);
                    // Code 0 is success. Any other code shows the server's msg as a toast and
                    // leaves the list unchanged.
                    if (messageBean.code == 0) {
                        if (messageBean.data != null && messageBean.data.size() > 0) {
                            if (dataList == null)
                                dataList = new ArrayList<>();
//                        说明得到了数据，隐藏无数据的提示
                            txtMessageNoData.setVisibility(View.GONE);
                            // Appends rather than replaces. A refresh has already emptied
                            // dataList, so after a refresh only the new page remains, while a
                            // load-more grows the list. For example, 20 held plus a page of 10
                            // gives 30, and the next load-more sends offset "30".
                            dataList.addAll(messageBean.data);
                            messageAdapter.setDataList(dataList);
                            messageAdapter.notifyDataSetChanged();
                        } else {
//                        说明得到的数据是空的，需要强制进行显示
                            if (isRefresh)
                                txtMessageNoData.setVisibility(View.VISIBLE);
                            // Null or empty data ends paging. Further load-more gestures then
                            // report no more data until onRefresh calls setNoMoreData(false).
                            srlMessage.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        alertToast(messageBean.msg);
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or handling the reply shows the generic
                    // JSON error toast instead.
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            case ApiUrl.TAG_MESSAGE_DELETE://删除单条消息
                try {
                    AuthenticationBean authenticationBean = new Gson().fromJson(params, AuthenticationBean.class);
                    // Any non-null reply, whatever its code, shows its msg and closes the delete
                    // popup. The item was already removed from the list before the request was
                    // sent.
                    if (authenticationBean != null) {
                        alertToast(authenticationBean.msg);
                        deleteMessagePop.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
        }
    }

    @OnClick({R.id.iv_app_retuen, R.id.txt_clear_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_clear_title:
//                清空整个消息列表的方法的实现
                dataList.clear();
                messageAdapter.notifyDataSetChanged();
                messagePresenter.clearData();
                break;
        }
    }

    @Override
    public void showMessage(String result) {
        alertToast(result);
    }

    @Override
    public void showMessage(int msgID) {
        alertToast(msgID);
    }

    @Override
    public void finishRes() {
        // The same indicator stop as at the start of onHttpSuccess, available for the presenter to
        // call.
        srlMessage.finishRefresh().finishLoadMore();
    }

    @Override
    public void dialogDis() {
        deleteMessagePop.dismiss();
    }

    @Override
    public void backData(List<MessageBean.MessageData> data) {
        if (dataList == null)
            dataList = new ArrayList<>();
        txtMessageNoData.setVisibility(View.GONE);
        // Mirrors the success branch of onHttpSuccess: it hides the no-data text, appends the page
        // and redraws.
        dataList.addAll(data);
        messageAdapter.setDataList(dataList);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void backNoData() {
//                        说明得到的数据是空的，需要强制进行显示
        if (isRefresh)
            txtMessageNoData.setVisibility(View.VISIBLE);
        // Matches the empty branch in onHttpSuccess: the no-data text shows only on a refresh, and
        // paging stops either way.
        srlMessage.finishLoadMoreWithNoMoreData();
    }
}
