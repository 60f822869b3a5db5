/*
 * Shows the hosting page, where a button opens AskServiceDialog. The dialog calls back through
 * getServiceData, which asks HostingFragPresenter for data, and the presenter's backData passes
 * that data into the dialog.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.presenter.fragment.HostingFragPresenter;

public class HostingFragment extends BaseFragment<HostingFragPresenter> implements AskServiceDialog.ServiceData, HostingFragPresenter.HostingFragListener {
    @BindView(R.id.edt_phone_host)
    EditText edtPhoneHost;

    private AskServiceDialog askServiceDialog;
    private HostingFragPresenter hostingFragPresenter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_hosting;
    }

    @Override
    protected void initView(View mainContainerView) {

    }

    @Override
    protected void initUtils() {
        hostingFragPresenter = new HostingFragPresenter(parentContext, this);
        setPresenter(hostingFragPresenter);
    }

    @OnClick({R.id.btn_click_host})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_click_host:
                edtPhoneHost.getText().toString().isEmpty();
                showAskServiceDialog();
                break;
        }
    }

    private void showAskServiceDialog() {
        // A new dialog is built when none exists or when the current one is still showing;
        // otherwise the existing closed dialog is shown again.
        if (askServiceDialog == null || askServiceDialog.isShowing()) {
            askServiceDialog = new AskServiceDialog(getActivity());
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        } else {
            askServiceDialog.show();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Invoked by the dialog through the ServiceData callback; the reply arrives later in backData.
     */
    @Override
    public void getServiceData() {
        hostingFragPresenter.sendAbo();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int stringId) {
        alertToast(stringId);
    }

    @Override
    public void backData(AboutMeBean aboutMeBean) {
        // Data is delivered only when a dialog has been created, since the reply targets it.
        if (askServiceDialog != null) {
            askServiceDialog.setData(aboutMeBean.data);
        }
    }
}
