/*
 * Lets the user enter or edit a recipient name, phone and address, then sends them through
 * SelAddressPresenter. When an "addressId" extra is present, the form is pre-filled from the
 * "name" and "address" extras. The presenter reports back through the SelAddressListener
 * callbacks. backData returns the new id and the entered values to the caller with RESULT_OK. The
 * "name" extra is built and parsed in the same format, the name and phone joined by two spaces, so
 * the result can be fed back in as input.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.presenter.malls.SelAddressPresenter;
import com.melritix.wsupercar.utils.Utils;

public class SelAddressActivity extends BaseActivity<SelAddressPresenter> implements SelAddressPresenter.SelAddressListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.txt_clear_title)
    TextView txtClearTitle;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.edt_address_name)
    EditText edtAddressName;
    @BindView(R.id.txt_address_phone)
    TextView txtAddressPhone;
    @BindView(R.id.edt_address_phone)
    EditText edtAddressPhone;
    @BindView(R.id.txt_address_address)
    TextView txtAddressAddress;
    @BindView(R.id.edt_address_address)
    EditText edtAddressAddress;

    /**
     * Created in initUtils and also registered through setPresenter; the submit path calls it
     * directly.
     */
    private SelAddressPresenter selAddressPresenter;
    /**
     * Holds the id of the address being edited; backData overwrites it with the id the presenter
     * returns.
     */
    private String addressId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_sel_address;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("填写地址");
        tvAppRight.setText("完成");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setTextColor(getResources().getColor(R.color.text_color_EE6C04));
        // The activity is passed twice, presumably as the context and as the listener that
        // receives backData and showMessage.
        setPresenter(selAddressPresenter=new SelAddressPresenter(this,this));
    }

    @Override
    protected void initView() {
        // Pre-filling happens only when an address id is supplied; otherwise the form starts empty
        // and the labels unselected.
        if (getIntent().getStringExtra("addressId") != null) {
            String nameAndPhone = getIntent().getStringExtra("name");
            addressId = getIntent().getStringExtra("addressId");
            // The "name" extra is split on two spaces to get the name. For example "Ann  555"
            // gives "Ann", and the text after the last single space gives "555" as the phone.
            edtAddressName.setText(nameAndPhone.split("  ")[0]);
            edtAddressPhone.setText(nameAndPhone.substring(nameAndPhone.lastIndexOf(" ") + 1));
            edtAddressAddress.setText(getIntent().getStringExtra("address"));
            // Marks the labels selected to match the pre-filled fields, since setting the text may
            // run before the text watchers are attached in initListener.
            txtAddressName.setSelected(true);
            txtAddressPhone.setSelected(true);
            txtAddressAddress.setSelected(true);
        }
    }

    @Override
    protected void initListener() {
        edtAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each label's selected state follows whether its field is non-empty, switching
                // back to unselected when the field is cleared.
                if (s.length() > 0) {
                    txtAddressName.setSelected(true);
                } else {
                    txtAddressName.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtAddressPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtAddressPhone.setSelected(true);
                } else {
                    txtAddressPhone.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtAddressAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtAddressAddress.setSelected(true);
                } else {
                    txtAddressAddress.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_app_retuen, R.id.tv_app_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_app_right:
                // The fields are checked in order (name, phone, address), and only the first empty
                // one is reported, so one toast appears per tap.
                if (edtAddressName.getText().toString().isEmpty()) {
                    alertToast("请填写收货人");
                } else if (edtAddressPhone.getText().toString().isEmpty()) {
                    alertToast("请填写收货人电话");
                } else if (edtAddressAddress.getText().toString().isEmpty()) {
                    alertToast("请填写收货人地址");
                } else {
                    // The text is passed without trimming, so a field of only spaces passes the
                    // emptiness check.
                    selAddressPresenter.sendAddress(edtAddressName.getText().toString(),edtAddressPhone.getText().toString(),edtAddressAddress.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msg) {
        alertToast(msg);
    }

    @Override
    public void backData(AddAddressBean data) {
        // The presenter's result field data is taken as the address id.
        addressId = data.data;
        Intent intent = new Intent();
        intent.putExtra("addressId", data.data);
        // Rebuilds the "name" extra with exactly two spaces so initView's split on two spaces can
        // read it back.
        intent.putExtra("name", edtAddressName.getText().toString() + "  " + edtAddressPhone.getText().toString());
        intent.putExtra("address", edtAddressAddress.getText().toString());
        // RESULT_OK is set only on this success path; pressing the return arrow finishes without
        // setting a result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
