/*
 * Collects a car's brand, model, mileage, plate, production year and up to five photos, checks
 * that each is filled in, and sends them to CreateHostPresenter as an array of Param values. At
 * startup the presenter is created and asked for car types, and the answer comes back through
 * backData into CarTypeDialog. Photos come back from PictureSelector in onActivityResult and are
 * kept in selectList, which the grid adapter, the full-screen preview and the upload all read.
 * initListener attaches listeners to the dialogs and adapter built in initUtils and initView, so
 * it must run after both. On submit, upCreateCar validates the fields, upCarDetail builds the
 * request, and finishData closes the screen.
 */
package com.melritix.wsupercar.activity.hosting;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.CreateAddPhotoAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.CarTypeBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.CarTypeDialog;
import com.melritix.wsupercar.myview.UpHeadDialog;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.hosting.CreateHostPresenter;
import com.melritix.wsupercar.utils.GlideEngine;
import com.melritix.wsupercar.utils.ImageUtil;
import com.melritix.wsupercar.utils.TimeUtil;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateHostingActivity extends BaseActivity<CreateHostPresenter> implements CreateHostPresenter.CreateHostListener {

    /**
     * These view fields are assigned by the generated binding class and set back to null on
     * unbind, so they are usable only while the activity is bound.
     */
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.txt_car_type)
    TextView txtCarType;
    @BindView(R.id.ev_car_model)
    EditText evCarModel;
    @BindView(R.id.ev_car_user_distance)
    EditText evCarUserDistance;
    @BindView(R.id.ev_car_sign_address)
    EditText evCarSignAddress;
    @BindView(R.id.tv_car_birth_time)
    TextView tvCarBirthTime;
    @BindView(R.id.rl_car_birth_time)
    RelativeLayout rlCarBirthTime;
    @BindView(R.id.rl_add_photo)
    RelativeLayout rlAddPhoto;
    @BindView(R.id.tv_start_submit)
    TextView tvStartSubmit;
    @BindView(R.id.txt_create_uploaded)
    TextView txtCreateUploaded;
    @BindView(R.id.linear_add_photo)
    LinearLayout linearAddPhoto;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddPhoto;
    private CarTypeDialog carTypeDialog;
    private UpHeadDialog upHeadDialog;
    /**
     * Photos chosen so far, in display and upload order; the add paths only open the picker while
     * it holds fewer than five.
     */
    private List<LocalMedia> selectList;
    private CreateHostPresenter createHostPresenter;
    private CreateAddPhotoAdapter createAddPhotoAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_create_hosting;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("新建托管");
        upHeadDialog = new UpHeadDialog(this);
        selectList = new ArrayList<>();
        // The activity is passed as both context and listener, so presenter results arrive in
        // showMessage, backData and finishData below.
        createHostPresenter = new CreateHostPresenter(this, this);
        setPresenter(createHostPresenter);
        createAddPhotoAdapter = new CreateAddPhotoAdapter(this);
        // Three columns, so the maximum of five photos fills two rows of three and two.
        rvAddPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPhoto.setAdapter(createAddPhotoAdapter);
    }

    @Override
    protected void initView() {
        carTypeDialog = new CarTypeDialog(this);
        // The dialog is created before the request, so it already exists when backData delivers
        // the brand list.
        createHostPresenter.getCarType();
    }

    @Override
    protected void initListener() {
        // Picking a brand clears model, mileage and plate so values typed for the previous brand
        // are not submitted with the new one; the production year is kept.
        carTypeDialog.setCarTypeListener(carType -> {
            txtCarType.setText(carType);
            evCarSignAddress.setText("");
            evCarModel.setText("");
            evCarUserDistance.setText("");
        });

        upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
            @Override
            public void photo() {
                // The gallery opens with the current photos preselected and a limit of five, and
                // its result replaces selectList as a whole in onActivityResult.
                PictureSelector.create(CreateHostingActivity.this)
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
                // A camera shot is appended to selectList in onActivityResult rather than
                // replacing it.
                PictureSelector.create(CreateHostingActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });

        createAddPhotoAdapter.setMyItemClickListener(position -> {
            // Tapping a grid cell opens the preview at that index over the same selectList the
            // grid shows.
            PictureSelector.create(CreateHostingActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
        });

        createAddPhotoAdapter.setCreateAddPhotoListener(() -> {
            // At five photos the picker is not offered and a toast is shown instead.
            if (selectList != null && selectList.size() < 5) {
                upHeadDialog.show();
            } else {
                ToastUtils.show("最多5张图片");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so selectList and the grid stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (selectList != null) {
                        // The gallery result is the complete new selection, so the old list is
                        // emptied and the reference replaced instead of merged.
                        selectList.clear();
                    }
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The placeholder and the grid swap visibility: grid when at least one photo
                    // exists, placeholder when none.
                    if (selectList != null && !selectList.isEmpty()) {
                        linearAddPhoto.setVisibility(View.GONE);
                        rvAddPhoto.setVisibility(View.VISIBLE);
                    } else {
                        linearAddPhoto.setVisibility(View.VISIBLE);
                        rvAddPhoto.setVisibility(View.GONE);
                    }
                    createAddPhotoAdapter.setDataList(selectList);
                    createAddPhotoAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // The limit is checked before adding: four existing photos plus one new shot
                    // gives five; with five already present the shot is dropped and a toast shown.
                    if (selectList != null && selectList.size() < 5) {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        selectList.addAll(list);
                        createAddPhotoAdapter.setDataList(selectList);
                        createAddPhotoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数量超出");
                    }
                    if (selectList != null && !selectList.isEmpty()) {
                        linearAddPhoto.setVisibility(View.GONE);
                        rvAddPhoto.setVisibility(View.VISIBLE);
                    } else {
                        linearAddPhoto.setVisibility(View.VISIBLE);
                        rvAddPhoto.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_app_retuen, R.id.rl_car_birth_time, R.id.txt_car_type, R.id.rl_add_photo, R.id.tv_start_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.rl_car_birth_time:
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    // The keyboard is hidden so it does
                    // not cover the year picker.
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                selectYear();
                break;
            case R.id.txt_car_type:
                if (carTypeDialog != null) {
                    carTypeDialog.show();
                }
                break;
            case R.id.rl_add_photo:
                // Same five-photo guard as the grid's add button.
                if (selectList != null && selectList.size() < 5) {
                    upHeadDialog.show();
                } else {
                    ToastUtils.show("最多5张图片");
                }
                break;
            case R.id.tv_start_submit:
                upCreateCar();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the upload request: session and text fields first, then one entry per photo. The
     * first photo goes under "pic" and later ones under "pic2", "pic3" and so on, so three photos
     * give pic, pic2, pic3. Each file is read from its real path, Base64-encoded and sent as a
     * JPEG data URI, whatever its actual format. A progress indicator is shown first; nothing in
     * this file hides it.
     */
    private void upCarDetail() {
        Utils.showProgress(this);
        List<Param> list = new ArrayList<>();
        String sessionS = UserInfo.getInstance().getSession();
        list.add(new Param("session", sessionS));
        String brandS = txtCarType.getText().toString();
        list.add(new Param("brand", brandS));
        String modelS = evCarModel.getText().toString();
        list.add(new Param("model", modelS));
        String mileageS = evCarUserDistance.getText().toString();
        list.add(new Param("mileage", mileageS));
        // A fixed one-character prefix is added before the typed plate, so the user enters only
        // the rest; typing "A12345" sends the prefix followed by "A12345".
        String carDL = "京" + evCarSignAddress.getText().toString();
        list.add(new Param("license_plate", carDL));
        // This is the four-digit year text written by the picker in selectYear.
        String carBirthday = tvCarBirthTime.getText().toString();
        list.add(new Param("production", carBirthday));
        for (int i = 0; i < selectList.size(); i++) {
            String base64ImgByFilePath = ImageUtil.getBase64ImgByFilePath(this, selectList.get(i).getRealPath());
            if (i == 0) {
                String param1 = "data:image/jpg;base64," + base64ImgByFilePath;
                list.add(new Param("pic", param1));
            } else {
                String param = "pic" + (i + 1);
                String param2 = "data:image/jpg;base64," + base64ImgByFilePath;
                list.add(new Param(param, param2));
            }
        }
        Param[] params = new Param[list.size()];
        list.toArray(params);
        createHostPresenter.upDetail(params);
    }

    /**
     * Checks fields in screen order and stops at the first blank one with its own toast; text is
     * trimmed, so whitespace alone counts as blank. Only when every field and at least one photo
     * is present does the upload start.
     */
    private void upCreateCar() {
        if (txtCarType.getText().toString().trim().isEmpty()) {
            alertToast("*请选择车辆品牌");
        } else if (evCarModel.getText().toString().trim().isEmpty()) {
            alertToast("*请输入车辆型号");
        } else if (evCarUserDistance.getText().toString().trim().isEmpty()) {
            alertToast("*请输入行驶里程");
        } else if (evCarSignAddress.getText().toString().trim().isEmpty()) {
            alertToast("*请输入车牌号");
        } else if (tvCarBirthTime.getText().toString().trim().isEmpty()) {
            alertToast("*请选择出厂年份");
        } else if (selectList == null || selectList.isEmpty()) {
            alertToast("*请上传车辆照片");
        } else {
            upCarDetail();
        }
    }

    /**
     * 选择出厂年份
     */
    private void selectYear() {
        // Calendar is lenient by default, so day 0 of January resolves to the day before January
        // 1, 2011, which is where the range begins; the end of the range is now.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2011, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        //默认日期设置
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        // The tag holds the milliseconds of the last confirmed choice, so reopening the picker
        // starts there; on first open it starts at the current date.
        if (tvCarBirthTime.getTag() != null) {
            selectedDate.setTimeInMillis((long) tvCarBirthTime.getTag());
        }
        // The type array enables only the first column, the year, so the wheel selects a year
        // alone. On confirm the full timestamp goes into the tag for reuse and only the year is
        // shown as text.
        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            tvCarBirthTime.setTag(date.getTime());
            tvCarBirthTime.setText(TimeUtil.getTime(date, "yyyy"));
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .build();
        // The initial position is set after build and before show so the wheel opens on the
        // remembered or current date.
        pickerView.setDate(selectedDate);
        pickerView.show();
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
    public void backData(CarTypeBean.CarBean carBean) {
        if (carTypeDialog != null) {
            carTypeDialog.setBaseList(carBean.brands);
        }
    }

    @Override
    public void finishData() {
        // Called by the presenter to close the screen.
        finish();
    }
}
