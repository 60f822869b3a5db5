/*
 * Shows pictures for the record named by the detailId extra, with a two-button radio group
 * choosing which of two picture sets is listed. initUtils reads the title and detailId extras and
 * wires up the adapter and presenter, and initView sends the first photo request. Each radio
 * change sets cate and requests the photos again. When the reply arrives, backPic reads cate to
 * pick the isOut list for "1" or the isIn list otherwise, both paired with the same imgurl.
 */
package com.melritix.wsupercar.activity.carport;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.ToViewPictureAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.PickBean;
import com.melritix.wsupercar.presenter.carport.ToViewPresenter;

public class ToViewPictureActivity extends BaseActivity<ToViewPresenter> implements ToViewPresenter.ToViewListener {
    @BindView(R.id.rg_to_view_picture)
    RadioGroup rgToViewPicture;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rv_to_view)
    RecyclerView rvToView;
    private ToViewPictureAdapter toViewPictureAdapter;
    private ToViewPresenter toViewPresenter;
    /**
     * Starts at "1" so the first reply shows the isOut list. The request does not carry this
     * value; only backPic reads it.
     */
    private String cate="1";
    private String detailId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_to_view_picture;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText(getIntent().getStringExtra("title"));
        toViewPictureAdapter=new ToViewPictureAdapter(this);
        rvToView.setLayoutManager(new LinearLayoutManager(this));
        rvToView.setAdapter(toViewPictureAdapter);
        detailId =getIntent().getStringExtra("detailId");
        toViewPresenter=new ToViewPresenter(this,this);
        setPresenter(toViewPresenter);
    }

    @Override
    protected void initView() {
        toViewPresenter.sendPhoto(detailId);
    }

    @Override
    protected void initListener() {
        // Each change fetches the same detailId again; only the stored cate decides which list of
        // the reply is shown. A checked id matching neither button leaves cate and the list
        // unchanged.
        rgToViewPicture.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_to_view_1:
                    cate="1";
                    toViewPresenter.sendPhoto(detailId);
                    break;
                case R.id.rb_to_view_2:
                    cate="2";
                    toViewPresenter.sendPhoto(detailId);
                default:
                    break;
            }
        });
    }

    @Override
    protected void onHttpSuccess(int id, String msg) {
        super.onHttpSuccess(id, msg);
    }

    @Override
    protected void onHttpFailure(int id) {
        super.onHttpFailure(id);
        // Any failed request shows the no-network message from resources.
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String str) {
        alertToast(str);
    }

    @Override
    public void showMessage(int res) {
        alertToast(res);
    }

    @Override
    public void backPic(PickBean pickBean) {
        // cate starts as "1" and is only ever set to "1" or "2", so it is never null when compared
        // here.
        if(cate.equals("1")){
            toViewPictureAdapter.setDataList(pickBean.data.list.isOut,pickBean.data.imgurl);
        }else {
            toViewPictureAdapter.setDataList(pickBean.data.list.isIn,pickBean.data.imgurl);
        }
        toViewPictureAdapter.notifyDataSetChanged();
    }
}
