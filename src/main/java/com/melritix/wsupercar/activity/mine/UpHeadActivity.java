/*
 * Shows the user's current avatar and replaces it with a square image from the gallery or camera,
 * then uploads it. The more button opens UpHeadDialog, whose photo and camera callbacks start
 * PictureSelector with a fixed 1:1 crop. When a result comes back in onActivityResult, the crop is
 * previewed and sendHead sends it to the presenter as base64. The presenter shows progress through
 * onHttpStart and reports success through backAuth, which closes the screen with RESULT_OK.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.UpHeadDialog;
import com.melritix.wsupercar.presenter.mine.UpHeadPresenter;
import com.melritix.wsupercar.utils.GlideEngine;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.ImageUtil;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用户上传头像
 */
public class UpHeadActivity extends BaseActivity<UpHeadPresenter> implements UpHeadPresenter.UpHeadListener{
    @BindView(R.id.img_up_head_back)
    ImageView imgUpHeadBack;
    @BindView(R.id.img_up_head_more)
    ImageView imgUpHeadMore;
    @BindView(R.id.img_up_head)
    ImageView imgUpHead;
    //提示框
    private UpHeadDialog upHeadDialog;
    //图片选择数组
    private List<LocalMedia> selectList;
    private UpHeadPresenter upHeadPresenter;
    //头像url
    private String headUrl;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_up_head;
    }

    /**
     * Loads headUrl, which initUtils reads from the "url" extra, into the large avatar view.
     */
    @Override
    protected void initView() {
        //设置头像
        GlideUtils.loadImageViewVLocal(this,headUrl,imgUpHead);

    }

    @Override
    protected void initUtils() {
        // The screen is set to full screen before the dialog and presenter are created.
        Utils.fullScreen(this);
       headUrl=getIntent().getStringExtra("url");
        upHeadDialog=new UpHeadDialog(this);
        selectList=new ArrayList<>();
        upHeadPresenter=new UpHeadPresenter(this,this);
        setPresenter(upHeadPresenter);
    }

    /**
     * 描述：选图或拍照之后获得图片的数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. CHOOSE_REQUEST and REQUEST_CAMERA are the request
        // codes passed to forResult for the gallery and the camera.
        if (resultCode==RESULT_OK){
            // Both request codes are handled the same way, because both flows end in a cropped
            // image.
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    if (selectList != null && !selectList.isEmpty()) {
                        selectList.clear();
                    }
                    // The list is replaced with the picker's result, so only the most recent
                    // selection is used.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        LocalMedia localMedia = selectList.get(0);
                        // The crop path is loaded instead of the original image, because cropping
                        // is turned on for both flows.
                        GlideUtils.loadImageViewLocal(this, localMedia.getCutPath(), imgUpHead);
                    }
                    //请求上传头像
                    sendHead();
                    // sendHead reads selectList.get(0), so it depends on the picker having
                    // returned at least one item.
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        // The dialog only reports which source was chosen, and each callback starts the matching
        // PictureSelector flow.
        upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
            @Override
            public void photo() {
                // In single-select mode with direct return, the picker comes back as soon as one
                // image is picked. The fixed 1:1 crop with compression turned off means the
                // uploaded file is exactly the square crop.
                PictureSelector.create(UpHeadActivity.this)
                        .openGallery(PictureMimeType.ofImage())//选择的类型
                        .imageEngine(GlideEngine.createGlideEngine())//图片加载库
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .isSingleDirectReturn(true)//单选，不需要点击确定按扭，可以直接返回
                        .isCamera(false)//是否显示相机
                        .isEnableCrop(true)//是否裁剪
                        .withAspectRatio(1,1)//宽高比例
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .isCompress(false)//不压缩
                        .scaleEnabled(true)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void camera() {
                // The camera flow uses the same crop settings as the gallery, so both sources give
                // the same kind of square image.
                PictureSelector.create(UpHeadActivity.this)
                        //相机
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())//图片加载库（没有时 forResult 抛异常）
                        .isEnableCrop(true)//是否裁剪
                        .withAspectRatio(1,1)//宽高比例
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .isCompress(false)//不压缩
                        .scaleEnabled(true)//裁剪框是否可以缩放
                        .rotateEnabled(false)//是否旋转
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
    }

    /**
     * 描述：请求上传头像接口
     */
    private void sendHead() {
        //转成base64
        String base64ImgByFilePath = ImageUtil.getBase64ImgByFilePath(this, selectList.get(0).getCutPath());
        // The first selected item's crop file is sent as a base64 string, not as a file upload.
        upHeadPresenter.sendUpHead(base64ImgByFilePath);
    }


    @Override
    protected void onHttpStart(int mWhich) {
        LogHelper.e("------开始长传");
        // The progress dialog is shown before the base class handles the start of the request.
        Utils.showProgress(this,"上传中");
        super.onHttpStart(mWhich);
    }

    @OnClick({R.id.img_up_head_back, R.id.img_up_head_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_up_head_back:
                finish();
                break;
            case R.id.img_up_head_more:
                upHeadDialog.show();
                break;
        }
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
    public void backAuth(AuthenticationBean bean) {
        alertToast("头像上传成功");
        // RESULT_OK lets the caller reload the avatar after this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
