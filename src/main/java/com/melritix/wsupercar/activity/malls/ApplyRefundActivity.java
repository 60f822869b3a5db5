/*
 * Collects a refund request for one order and submits it through ApplyRefundPresenter. initUtils
 * builds the dialogs, the photo adapter and the presenter, and initView relies on that presenter,
 * so initUtils has to run first. initView asks for the order's refund data. backPreData shows the
 * item and its amount and stores the goods-status and reason option lists. Clicks open a shared
 * choice dialog for each list, and the user can attach up to three photos from the camera or
 * gallery. After a confirm dialog, subRefundMoney sends everything as Param pairs, and finishDa
 * returns RESULT_OK and closes the screen.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.ApplyRefundAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.PreRefundBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.ApplyRefundDialog;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.myview.UpHeadDialog;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.malls.ApplyRefundPresenter;
import com.melritix.wsupercar.utils.GlideEngine;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.ImageUtil;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity<ApplyRefundPresenter> implements ApplyRefundPresenter.ApplyRefundListener {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_mall_head)
    ImageView imgMallHead;
    @BindView(R.id.txt_mall_name)
    TextView txtMallName;
    @BindView(R.id.txt_mall_des)
    TextView txtMallDes;
    @BindView(R.id.txt_refund_status)
    TextView txtRefundStatus;
    @BindView(R.id.txt_refund_why)
    TextView txtRefundWhy;
    @BindView(R.id.txt_refund_money)
    TextView txtRefundMoney;
    @BindView(R.id.edt_refund_remark)
    EditText edtRefundRemark;
    @BindView(R.id.rv_photo_credentials)
    RecyclerView rvPhotoCredentials;
    @BindView(R.id.btn_sub_refund)
    Button btnSubRefund;

    /**
     * The chosen photos, shared by the thumbnail adapter, the full-screen preview and the upload
     * loop in subRefundMoney.
     */
    private List<LocalMedia> selectList;
    private UpHeadDialog upHeadDialog;
    private ApplyRefundAdapter applyRefundAdapter;
    /**
     * Request codes passed to PictureSelector and matched in onActivityResult to tell a gallery
     * result from a camera result.
     */
    private Integer CHOOSE_PHOTO = 188;
    private Integer RESULT_CAMERA = 909;
    private ApplyRefundDialog applyRefundDialog;
    /**
     * Goods-status options (dataList) and refund-reason options (reasonList), both assigned in
     * backPreData and null until that reply arrives.
     */
    private List<PreRefundBean.SubsetsData> dataList;
    private List<PreRefundBean.SubsetsData> reasonList;
    private ApplyRefundPresenter applyRefundPresenter;
    private String orderId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("申请退款");
        // Sent both with the initial data request and with the final submission as the "id" param.
        orderId = getIntent().getStringExtra("orderId");
        upHeadDialog = new UpHeadDialog(this);
        selectList = new ArrayList<>();
        applyRefundAdapter = new ApplyRefundAdapter(this);
        rvPhotoCredentials.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotoCredentials.setAdapter(applyRefundAdapter);
        applyRefundDialog = new ApplyRefundDialog(this);
        applyRefundPresenter = new ApplyRefundPresenter(this, this);
        setPresenter(applyRefundPresenter);
    }

    @Override
    protected void initView() {
        // The reply arrives in backPreData, which fills dataList and reasonList; until then both
        // lists are null.
        applyRefundPresenter.sendPre(orderId);
    }

    @Override
    protected void initListener() {
        upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
            @Override
            public void camera() {
                PictureSelector.create(ApplyRefundActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(RESULT_CAMERA);
            }

            @Override
            public void photo() {
                // The current selection is passed in as preselected, so the gallery returns the
                // whole new set (at most 3), not just the additions.
                PictureSelector.create(ApplyRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionData(selectList)
                        .isCamera(false)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .isEnableCrop(false)
                        .forResult(CHOOSE_PHOTO);
            }
        });
        // Tapping a thumbnail opens a preview at that index within selectList.
        applyRefundAdapter.setMyItemClickListener(position -> {
            PictureSelector.create(ApplyRefundActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList);
        });
        // The adapter's add cell opens the camera/gallery chooser only while fewer than three
        // photos are attached.
        applyRefundAdapter.setCreateAddPhotoListener(() -> {
            if (selectList != null && selectList.size() < 3) {
                upHeadDialog.show();
            } else {
                ToastUtils.show("最多3张图片");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_PHOTO) {
                if (selectList != null) {
                    selectList.clear();
                }
                // Replaces the list outright, because the gallery was seeded with the previous
                // selection. For example, with 2 photos attached, adding 1 in the gallery returns
                // all 3.
                selectList = PictureSelector.obtainMultipleResult(data);
                applyRefundAdapter.setDataList(selectList);
                applyRefundAdapter.notifyDataSetChanged();
            } else if (requestCode == RESULT_CAMERA) {
                // Camera shots are appended. The size check runs before adding, so with 2 photos
                // attached one more shot makes 3, while at 3 the result is dropped with a toast.
                if (selectList != null && selectList.size() < 3) {
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    applyRefundAdapter.setDataList(selectList);
                    applyRefundAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数量超出");
                }
            }
        }
    }

    @OnClick({R.id.txt_refund_status, R.id.txt_refund_why, R.id.btn_sub_refund, R.id.iv_app_retuen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_refund_status:
                // Each dialog item is a "label,code" string. For "A,1", the label "A" is displayed
                // and "1" is stored as the view's tag, which subRefundMoney later sends as
                // "status".
                applyRefundDialog.setDataList(dataList, (item) -> {
                    String[] value = item.split(",");
                    txtRefundStatus.setText(value[0]);
                    txtRefundStatus.setTag(value[1]);
                    // Closes the dialog after a pick, but only if it is still showing.
                    if (applyRefundDialog.isShowing()) {
                        applyRefundDialog.dismiss();
                    }
                });
                applyRefundDialog.show();
                break;
            case R.id.txt_refund_why:
                applyRefundDialog.setDataList(reasonList, (item) -> {
                    String[] value = item.split(",");
                    txtRefundWhy.setText(value[0]);
                    txtRefundWhy.setTag(value[1]);
                    if (applyRefundDialog.isShowing()) {
                        applyRefundDialog.dismiss();
                    }
                });
                applyRefundDialog.show();
                break;
            case R.id.btn_sub_refund:
                // Still showing the placeholder text means no option was picked and no tag was
                // set, so submission stops here.
                if (txtRefundStatus.getText().toString().equals("请选择")) {
                    alertToast("请选择货物状态");
                    break;
                }
                if (txtRefundWhy.getText().toString().equals("请选择")) {
                    alertToast("请选择退款原因");
                    break;
                }
                // Nothing is sent until the user confirms in CommonDialog.
                confirmOrderDialog();
                break;
            case R.id.iv_app_retuen:
                finish();
                break;
            default:
                break;
        }
    }

    private void confirmOrderDialog() {
        new CommonDialog(this, "确认提交", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subRefundMoney();
            }
        }).show();
    }

    /**
     * Builds the request from the session, the order id, the tags set by the two choice dialogs
     * and the free-text remark, then adds the photos.
     */
    private void subRefundMoney() {
        Utils.showProgress(this);
        List<Param> params = new ArrayList<>();
        String session = UserInfo.getInstance().getSession();
        params.add(new Param("session", session));
        String id = orderId;
        params.add(new Param("id", id));
        String status = txtRefundStatus.getTag().toString();
        params.add(new Param("status", status));
        String refund = txtRefundWhy.getTag().toString();
        params.add(new Param("refund", refund));
        String reason = edtRefundRemark.getText().toString();
        params.add(new Param("reason", reason));
        // Each photo becomes a base64 data URI. The first goes under "pic" and later ones under
        // "pic" plus their 1-based position, so three photos produce "pic", "pic2" and "pic3".
        for (int i = 0; i < selectList.size(); i++) {
            String base64ImgByFilePath = ImageUtil.getBase64ImgByFilePath(this, selectList.get(i).getPath());
            if (i == 0) {
                String pic = "data:image/jpg;base64," + base64ImgByFilePath;
                params.add(new Param("pic", pic));
            } else {
                String keyVaule = "pic" + (i + 1);
                String pic = "data:image/jpg;base64," + base64ImgByFilePath;
                params.add(new Param(keyVaule, pic));
            }
        }
        Param[] paramArray = new Param[params.size()];
        params.toArray(paramArray);
        // The server reply comes back through finishDa.
        applyRefundPresenter.sendUpDetail(paramArray);
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int resId) {
        alertToast(resId);
    }

    @Override
    public void backPreData(PreRefundBean preRefundBean) {
        txtMallName.setText(preRefundBean.data.title);
        // The amount is passed through Utils.delPoint and then compared with "0". With integral
        // "100" and amount "5", the first branch shows "100积分+5元". When both are "0", no branch
        // matches and the label keeps its layout text.
        String s = Utils.delPoint(preRefundBean.data.amount);
        if (!(preRefundBean.data.integral.equals("0")) && !(s.equals("0"))) {
            txtRefundMoney.setText(String.format("%s积分+%s元", preRefundBean.data.integral, s));
        } else if (!(s.equals("0"))) {
            txtRefundMoney.setText(String.format("%s元", s));
        } else if (!(preRefundBean.data.integral.equals("0"))) {
            txtRefundMoney.setText(String.format("%s积分", preRefundBean.data.integral));
        }
        // The image URL is the base path and the cover name joined with a slash.
        GlideUtils.loadImageView(this, String.format("%s/%s", preRefundBean.data.imgurl, preRefundBean.data.cover), imgMallHead);
        dataList = preRefundBean.data.express;
        reasonList = preRefundBean.data.reason;
    }

    @Override
    public void finishDa(AddAddressBean addAddressBean) {
        // Shows the server's message, reports RESULT_OK to the calling screen, then closes.
        alertToast(addAddressBean.data);
        setResult(RESULT_OK);
        finish();
    }
}
