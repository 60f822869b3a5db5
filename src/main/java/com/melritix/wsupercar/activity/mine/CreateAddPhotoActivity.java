/*
 * Lets the user gather up to five car photos from the gallery or camera, shows them in a
 * three-column grid, and returns them to the caller. The starting list comes from the "sendSelect"
 * extra. The add row and the adapter's add cell open UpHeadDialog, whose photo and camera
 * callbacks start the picture picker. onActivityResult sorts the picker's results by request code,
 * updates selectList and refreshes the adapter. Tapping a photo previews selectList at that
 * position. The right title button sends the list back under "carPicture" with RESULT_OK and
 * refuses to finish while the list is empty.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.melritix.wsupercar.adapter.CreateAddPhotoAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.myview.UpHeadDialog;
import com.melritix.wsupercar.utils.GlideEngine;
import com.melritix.wsupercar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传车辆照片页面
 */
public class CreateAddPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rl_add_photo)
    RelativeLayout rlAddPhoto;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddPhoto;

    private CreateAddPhotoAdapter createAddPhotoAdapter;
    private UpHeadDialog upHeadDialog;
    /**
     * The current photos. A gallery result replaces the list, and a camera shot is appended to it.
     */
    private List<LocalMedia> selectList;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_create_add_photo;
    }

    @Override
    protected void initUtils() {
        upHeadDialog = new UpHeadDialog(this);
        // With no extra, an empty list is used, so the later size checks see zero instead of null.
        if (getIntent().getParcelableArrayListExtra("sendSelect") != null) {
            selectList = getIntent().getParcelableArrayListExtra("sendSelect");
        } else {
            selectList = new ArrayList<>();
        }
        createAddPhotoAdapter = new CreateAddPhotoAdapter(this);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("上传车辆照片");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setText("完成");
        // Three photos to a row.
        rvAddPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPhoto.setAdapter(createAddPhotoAdapter);
        // When nothing was passed in, the adapter is left without data.
        if (selectList != null && selectList.size() > 0) {
            createAddPhotoAdapter.setDataList(selectList);
            createAddPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        // The grid's trailing add cell does what the add row does.
        createAddPhotoAdapter.setCreateAddPhotoListener(() -> onViewClicked(rlAddPhoto));
        upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
            @Override
            public void photo() {
                // The picker opens with the current photos already selected and allows 1 to 5
                // images in total, so its result is the full new selection.
                PictureSelector.create(CreateAddPhotoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionData(selectList)
                        .isCamera(false)
                        .maxSelectNum(5)
                        .minSelectNum(1)
                        .isEnableCrop(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void camera() {
                // Request code REQUEST_CAMERA lets onActivityResult tell camera results apart from gallery
                // results.
                PictureSelector.create(CreateAddPhotoActivity.this).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.REQUEST_CAMERA);
            }
        });

        // position indexes selectList, the same list the grid shows.
        createAddPhotoAdapter.setMyItemClickListener(position -> {
            PictureSelector.create(CreateAddPhotoActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (selectList != null) {
                        selectList.clear();
                    }
                    // The gallery returns the whole selection, so it replaces the list instead of
                    // being merged into it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    createAddPhotoAdapter.setDataList(selectList);
                    createAddPhotoAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // 拍照结果回调
                    if (selectList != null && selectList.size() < 5) {
                        // The limit is checked before the shot is added, so 4 photos plus one shot
                        // makes 5; at 5 the count toast shows.
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        createAddPhotoAdapter.setDataList(selectList);
                        createAddPhotoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数量超出");
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_app_retuen, R.id.rl_add_photo, R.id.tv_app_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.rl_add_photo:
                // The same limit of 5 as the gallery; at 5 photos the dialog does not open.
                if (selectList != null && selectList.size() < 5) {
                    upHeadDialog.show();
                } else {
                    ToastUtils.show("最多5张图片");
                }
                break;
            case R.id.tv_app_right:
                if (selectList != null && !selectList.isEmpty()) {
                    Intent intent = new Intent();
                    // The caller reads the photos from the "carPicture" extra.
                    intent.putParcelableArrayListExtra("carPicture", (ArrayList<? extends Parcelable>) selectList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With no photos the page stays open and no result is set.
                    alertToast("*请添加车辆图片");
                }
                break;
        }
    }
}
