/*
 * Shows the signed-in user's basic profile. initUtils sets the title and creates the presenter,
 * and initListener wires the back button and asks the presenter for the data. The presenter
 * returns a MemberInfoBean through backData, which copies its fields into the text views, or
 * reports errors through showMessage.
 */
package com.melritix.wsupercar.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.MemberInfoBean;
import com.melritix.wsupercar.presenter.mine.UserBaseInfoPresenter;

//用户基本资料查看界面
public class UserBaseInfoActivity extends BaseActivity<UserBaseInfoPresenter> implements UserBaseInfoPresenter.UserBaseInfoListener{

    @BindView(R.id.tv_app_title)TextView tvAppTitle;
    @BindView(R.id.tv_user_name)TextView mUserName;
    @BindView(R.id.tv_user_phone)TextView mUserPhone;
    @BindView(R.id.tv_user_sex)TextView mUserSex;
    @BindView(R.id.tv_user_birthday)TextView mUserBirthday;
    @BindView(R.id.tv_user_age)TextView mUserAge;

    private UserBaseInfoPresenter userBaseInfoPresenter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("基本资料");
        userBaseInfoPresenter=new UserBaseInfoPresenter(this,this);
        setPresenter(userBaseInfoPresenter);
    }

    @Override
    protected void initListener() {
        // The back button is not a bound field, so it is looked up directly here.
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        // This uses the presenter created in initUtils, so initUtils has to run before
        // initListener.
        userBaseInfoPresenter.getData();
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msgId) {
        alertToast(msgId);
    }

    @Override
    public void backData(MemberInfoBean bean) {
        mUserName.setText(bean.data.real_name);
        mUserPhone.setText(bean.data.phone);
        mUserSex.setText(bean.data.sex);
        mUserBirthday.setText(bean.data.brithday);
        // The age view is filled from bean.data.brith as it is, with no calculation.
        mUserAge.setText(bean.data.brith);
    }
}
