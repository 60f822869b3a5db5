/*
 * Shows a membership tier's card and lets the user start opening it. initUtils reads the tier from
 * the intent extra "member_details_data" and the "ordinary_bool" flag, which hides the open button
 * when true, then creates the presenter. Tapping open goes straight to OpenMemberActivity when the
 * cached auth status is "2". Otherwise it asks the presenter for fresh profile data, and backData
 * saves that data, reloads UserInfo and repeats the same check. On that second check it opens
 * OpenMemberActivity or shows AuthenticationInfoDialog.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.MemberListBean;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.presenter.mine.MemberInfoPresenter;
import com.melritix.wsupercar.utils.Utils;

public class MemberInfoActivity extends BaseActivity<MemberInfoPresenter> implements MemberInfoPresenter.MemberInfoListener {


    @BindView(R.id.img_search_back)
    ImageView imgSearchBack;
    @BindView(R.id.txt_title_name)
    TextView txtTitleName;
    @BindView(R.id.txt_member_title)
    TextView txtMemberTitle;
    @BindView(R.id.tv_member_discounts)
    TextView mMemberDiscounts;
    @BindView(R.id.tv_member_money)
    TextView mMemberMoney;
    @BindView(R.id.linear_member_bg)
    LinearLayout linearMemberGg;
    @BindView(R.id.txt_content_member)
    TextView txtContentMember;
    @BindView(R.id.tv_open_member)
    TextView mOpenMember;
    @BindView(R.id.listview_member_info)
    ListView listView;

    /**
     * Assigned in initUtils and forwarded to OpenMemberActivity under the same extra key.
     */
    private MemberListBean.MemberItem item;
    private boolean isOpen;
    private MemberInfoPresenter memberInfoPresenter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initView() {
        imgSearchBack.setImageResource(R.mipmap.icon_white_back);
        txtTitleName.setTextColor(getResources().getColor(R.color.white));
        // item is assigned only in initUtils, so the card is filled only if initUtils has run
        // before this method; otherwise the layout's defaults stay.
        if (item != null) {
            txtTitleName.setText(item.title);
            linearMemberGg.setBackgroundResource(item.bg_id);
            // txt_color 1 clears the selected state of the three card texts and 2 sets it; any
            // other value leaves the layout's state.
            switch (item.txt_color) {
                case 1:
                    txtMemberTitle.setSelected(false);
                    mMemberDiscounts.setSelected(false);
                    mMemberMoney.setSelected(false);
                    break;
                case 2:
                    txtMemberTitle.setSelected(true);
                    mMemberDiscounts.setSelected(true);
                    mMemberMoney.setSelected(true);
                    break;
            }

            // Unlike MemberDetailActivity, the cost also goes through Utils.delPoint here.
            mMemberMoney.setText(String.format("¥%s", Utils.delPoint(item.cost)));
            mMemberDiscounts.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));
            // brief must not be null. An empty brief keeps the layout's text. Otherwise each "@"
            // starts a new bullet, e.g. "A@B" becomes "●  A●  B".
            if (!item.brief.isEmpty()) {
                txtContentMember.setText(String.format("●  %s", item.brief.replace("@", "●  ")));
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        item = getIntent().getParcelableExtra("member_details_data");
        // Defaults to false when the extra is absent, which leaves the open button visible.
        isOpen = getIntent().getBooleanExtra("ordinary_bool", false);
        if (isOpen) {
            mOpenMember.setVisibility(View.GONE);
        } else {
            mOpenMember.setVisibility(View.VISIBLE);
        }
        // setPresenter hands the presenter to BaseActivity, while the field keeps a typed
        // reference for calling sendMine.
        memberInfoPresenter = new MemberInfoPresenter(this, this);
        setPresenter(memberInfoPresenter);
    }


    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int messageId) {
        alertToast(messageId);
    }


    @OnClick({R.id.img_search_back, R.id.tv_open_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search_back:
                finish();
                break;
            case R.id.tv_open_member:
                // The literal comes first, so a null auth status goes to the refresh branch
                // instead of throwing.
                if ("2".equals(UserInfo.getInstance().getAuthStauts())) {
                    Intent intent = new Intent(this, OpenMemberActivity.class);
                    intent.putExtra("member_details_data", item);
                    startActivity(intent);
                } else {
                    // The reply comes back later through backData, which decides again with the
                    // refreshed status.
                    memberInfoPresenter.sendMine();
                }
                break;
        }
    }

    @Override
    public void backData(MineBean bean) {
        // The three auth values are saved first, and readUserInfo then reloads the singleton, so
        // getAuthStauts on the next line sees the new auth_status.
        UserInfo.saveOtherParam(this, "authStatus", bean.data.auth_status);
        UserInfo.saveOtherParam(this, "authIdCard", bean.data.auth_idcard);
        UserInfo.saveOtherParam(this, "authDriving", bean.data.auth_driving);
        UserInfo.readUserInfo(this, UserInfo.getInstance());
        if ("2".equals(UserInfo.getInstance().getAuthStauts())) {
            Intent intent = new Intent(this, OpenMemberActivity.class);
            intent.putExtra("member_details_data", item);
            startActivity(intent);
        } else {
            // The status is still not "2" after the refresh, so the user is shown the
            // authentication dialog instead of the open-member screen.
            new AuthenticationInfoDialog(this).show();
        }
    }

}
