/*
 * Shows the member page, reloading member details from MemberFragPresenter on every onResume.
 * backData keeps the returned member item and fills the description text from it. Tapping the
 * member button opens the member info screen with that item when the user is logged in; otherwise
 * it posts a HomeEvent and opens login.
 */
package com.melritix.wsupercar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.mine.MemberInfoActivity;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.bean.MemberDetailBean;
import com.melritix.wsupercar.bean.MemberListBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.presenter.fragment.MemberFragPresenter;
import com.ypy.eventbus.EventBus;

public class MemberFragment extends BaseFragment<MemberFragPresenter> implements MemberFragPresenter.MemberFragListener {
    private static final int REQUEST_COUNT = 10;

    @BindView(R.id.txt_content_member)
    TextView txtContentMember;
    @BindView(R.id.txt_title_home)
    TextView txtTitleHome;

    private MemberFragPresenter memberFragPresenter;
    /**
     * Latest member item from backData; it stays null until a reply with a tiantian entry arrives,
     * and a null item is still passed to the info screen.
     */
    private MemberListBean.MemberItem beanItem;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView(View mainContainerView) {
        txtTitleHome.setText("会员");
    }

    @Override
    protected void initUtils() {
        memberFragPresenter = new MemberFragPresenter(parentContext, this);
        setPresenter(memberFragPresenter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.txt_member_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_member_click:
                if (UserInfo.getInstance().isLogin()) {
                    Intent intent = new Intent(parentContext, MemberInfoActivity.class);
                    intent.putExtra("member_details_data", beanItem);
                    // Request code 1020 marks the return from the member info screen; 1001 below
                    // marks the return from login.
                    startActivityForResult(intent, 1020);
                } else {
                    // The HomeEvent is posted before the login screen opens, so listeners react
                    // even if login is cancelled.
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    startActivityForResult(new Intent(parentContext, LoginActivity.class), 1001);
                }
                break;
        }
    }

    private void showAuthentication() {
        new AuthenticationInfoDialog(parentContext).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than once updates the page after returning from login or the
        // member info screen.
        memberFragPresenter.sendMember();
    }

    @Override
    public void backData(MemberDetailBean memberData) {
        if(memberData.data!= null){
            if(memberData.data.tiantian!=null){
                beanItem = memberData.data.tiantian;
                //添加背景索引
                beanItem.bg_id = R.mipmap.icon_bg_member_title;
                beanItem.txt_color = 1;
            }
            // Turns each "@" in brief into a bullet: "A@B" becomes "●  A●  B".
            if (beanItem != null && beanItem.brief != null && !beanItem.brief.isEmpty())
                txtContentMember.setText(String.format("●  %s", beanItem.brief.replace("@", "●  ")));
        }
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int stringId) {
        alertToast(stringId);
    }
}
