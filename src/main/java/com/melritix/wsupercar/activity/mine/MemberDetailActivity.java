/*
 * Shows the details of one membership tier. initUtils reads a MemberListBean.MemberItem from the
 * intent extra "member_details_data", sets the header, and calls setMemberDetail to fill in the
 * discount, price and tier styling. The only interaction is the back arrow, which closes the
 * screen.
 */
package com.melritix.wsupercar.activity.mine;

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
import com.melritix.wsupercar.utils.Utils;

public class MemberDetailActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.txt_clear_title)
    TextView txtClearTitle;
    @BindView(R.id.txt_member_detail_des)
    TextView txtMemberDetailDes;
    @BindView(R.id.txt_member_detail_money)
    TextView txtMemberDetailMoney;
    @BindView(R.id.lv_member_detail)
    ListView lvMemberDetail;
    @BindView(R.id.txt_member_detail)
    TextView txtMemberDetail;
    @BindView(R.id.linear_member_bg)
    LinearLayout linearMemberBg;
    @BindView(R.id.txt_member_title)
    TextView txtMemberTitle;
    @BindView(R.id.linear_ins_member)
    LinearLayout linearInsMember;
    @BindView(R.id.linear_top_up_member)
    LinearLayout linearTopUpMember;
    @BindView(R.id.linear_ask_member)
    LinearLayout linearAskMember;

    /**
     * Set in initUtils from the intent; every later use dereferences it unchecked, so the
     * launching intent must carry this extra.
     */
    private MemberListBean.MemberItem item;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        // If the extra is missing, item is null and the next use of item.title throws.
        item = getIntent().getParcelableExtra("member_details_data");
        ivAppRetuen.setImageResource(R.mipmap.icon_white_back);
        tvAppTitle.setText(item.title);
        tvAppTitle.setTextColor(getResources().getColor(R.color.white));
        setMemberDetail();
        // Only the insurance-member block is made visible here; linearTopUpMember and
        // linearAskMember keep whatever visibility the layout gives them.
        linearInsMember.setVisibility(View.VISIBLE);
    }

    private void setMemberDetail() {
        // The discount goes through Utils.delPoint before it is placed in the text, but the cost
        // on the next line is shown exactly as stored.
        txtMemberDetailDes.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));
        txtMemberDetailMoney.setText(String.format("¥%s", item.cost));
        // A switch on a String throws if item.id is null. An id outside "1"–"4" leaves the
        // background and the selected state as the layout sets them. Ids "1" and "2" clear the
        // selected state, and "3" and "4" set it on all three texts.
        switch (item.id) {
            case "1":
                linearMemberBg.setBackgroundResource(R.mipmap.icon_bg_member_title);
                txtMemberTitle.setSelected(false);
                txtMemberDetailDes.setSelected(false);
                txtMemberDetailMoney.setSelected(false);
                break;
            case "2":
                linearMemberBg.setBackgroundResource(R.mipmap.icon_bg_member_huang);
                txtMemberTitle.setSelected(false);
                txtMemberDetailDes.setSelected(false);
                txtMemberDetailMoney.setSelected(false);
                break;
            case "3":
                linearMemberBg.setBackgroundResource(R.mipmap.icon_bg_member_zuan);
                txtMemberTitle.setSelected(true);
                txtMemberDetailDes.setSelected(true);
                txtMemberDetailMoney.setSelected(true);
                break;
            case "4":
                linearMemberBg.setBackgroundResource(R.mipmap.icon_bg_member_hei);
                txtMemberTitle.setSelected(true);
                txtMemberDetailDes.setSelected(true);
                txtMemberDetailMoney.setSelected(true);
                break;
        }
    }

    /**
     * Only the back arrow is bound to a click, so the switch has a single case.
     */
    @OnClick({R.id.iv_app_retuen})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
        }
    }
}
