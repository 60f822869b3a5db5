/*
 * Runs identity verification. The user photographs both sides of an ID card, and the front photo
 * goes to the OCR SDK to fill in the name and ID number. Submitting calls the presenter's sendRes;
 * its answer arrives in backBio, which checks the form and starts the face liveness screen. When
 * liveness returns, the liveness image and both card photos are Base64-encoded on a pool thread
 * and passed to sendIdCar. The presenter then calls backData, which closes the screen after five
 * seconds, or dialogDis, which only hides the indicators; card paths, name and ID number are kept
 * in fields between these callbacks.
 */
package com.melritix.wsupercar.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.Bioassay;
import com.melritix.wsupercar.event.PersonalEvent;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.MyProgressDialog;
import com.melritix.wsupercar.presenter.mine.AuthenticationPresenter;
import com.melritix.wsupercar.utils.FileUtil;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.ImageUtil;
import com.melritix.wsupercar.utils.ThreadPoolManager;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter>
        implements View.OnClickListener, AuthenticationPresenter.AuthenticationListener {
    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;

    @BindView(R.id.tv_identity_card_front)
    ImageView mCardFront;
    @BindView(R.id.tv_identity_card_back)
    ImageView mCardBack;

    @BindView(R.id.et_user_name)
    EditText mUserName;
    @BindView(R.id.et_user_authentication)
    EditText mUserAuthentication;

    @BindView(R.id.tv_submit_user_info)
    TextView mSubmitUserInfo;

    @BindView(R.id.fl_graphic_1)
    FrameLayout flGraphic1;
    @BindView(R.id.img_graphic_1)
    ImageView imgGraphic1;



    /**
     * Request codes that tell onActivityResult which child screen returned: 1000 for face liveness
     * and 102 for the card camera; 800 tags the camera permission request that permissionFail
     * checks.
     */
    private static final int FACE_LIVENESS = 1000;
    public static final int REQUEST_CODE_CAMERA = 102;
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    //身份证正反面照片的文件路径
    private String mCardFrontPath;
    /**
     * Set only when the camera returns RESULT_OK for that side; gotoFaceLiveness stops while
     * either path is empty.
     */
    private String mCardBackPath;

    /**
     * Copied from the text fields in gotoFaceLiveness; the upload after liveness uses these copies
     * rather than rereading the EditTexts.
     */
    private String username;
    private String idnumber;

    private AuthenticationPresenter authenticationPresenter;
    private MyProgressDialog progressDialog;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        // Created once and reused: shown when liveness succeeds and dismissed by backData or
        // dialogDis; its text tells the user to wait five seconds, which matches the 5000 ms delay
        // in backData.
        progressDialog = new MyProgressDialog(this, "您的身份认证信息已提交，信息正在处理中，请耐心等待5秒钟~");

        authenticationPresenter = new AuthenticationPresenter(this,this);
        setPresenter(authenticationPresenter);
    }

    @Override
    protected void initView() {
        mAppTitle.setText("身份认证");
        // If this permission is refused, permissionFail shows a toast and closes the screen.
        requestPermission(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
        initOCRSDK();
    }

    @Override
    protected void initListener() {
        mAppReturn.setOnClickListener(this);
        mCardFront.setOnClickListener(this);
        mCardBack.setOnClickListener(this);
        mSubmitUserInfo.setOnClickListener(this);
    }

    private void initOCRSDK() {
        // Requests the OCR access token asynchronously; success and failure are only logged, and
        // onActivityResult calls this again when a front photo arrives and no token is held.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                LogHelper.e("--------获取ocrtoken成功");
            }
            @Override
            public void onError(OCRError error) {
                LogHelper.e("-------获取ocrtoken失败"+error.getMessage());
            }
        }, getApplicationContext());
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_identity_card_front:
                startCameraFront();
                break;
            case R.id.tv_identity_card_back:
                startCameraBack();
                break;
            case R.id.tv_submit_user_info:
                authenticationPresenter.sendRes();
                break;
        }
    }

    private void startCameraFront() {
        Intent intent = new Intent(AuthenticationActivity.this, CameraActivity.class);
        // The camera screen saves to this path and sends contentType back; both sides use the same
        // request code, so contentType is how onActivityResult tells them apart.
        intent.putExtra("outputFilePath",FileUtil.getSaveFrontFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType","IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void startCameraBack() {
        Intent intent = new Intent(AuthenticationActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",FileUtil.getSaveBackFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType","IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stops the shared progress indicator first, for every result, including cancelled ones.
        Utils.stopProgress();
        if (requestCode == REQUEST_CODE_CAMERA) {
            //身份证拍摄界面
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            AccessToken token = OCR.getInstance().getAccessToken();
                            // Asks for the token again when it is null or its string is empty,
                            // before recognition is started below.
                            if (token == null || TextUtils.isEmpty(token.getAccessToken())) {
                                initOCRSDK();
                            }
                            // The path is rebuilt from FileUtil rather than read from the result
                            // intent, so it depends on FileUtil returning the same file that
                            // startCameraFront passed to the camera.
                            String filePath = FileUtil.getSaveFrontFile(getApplicationContext()).getAbsolutePath();
                            GlideUtils.loadImageViewLocal(this,filePath,mCardFront);
                            mCardFrontPath = filePath;
                            // Only the front photo goes to OCR; the back photo is just shown and
                            // its path stored.
                            recIDCard("front", filePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            String filePath = FileUtil.getSaveBackFile(getApplicationContext()).getAbsolutePath();
                            GlideUtils.loadImageViewLocal(this,filePath,mCardBack);
                            mCardBackPath = filePath;

                        }
                    }
                }
            }
        } else if (requestCode == FACE_LIVENESS) {
            if (resultCode == RESULT_OK) {
                LogHelper.e("--------开始数据上传");
                // The waiting dialog appears as soon as liveness reports OK; backData or dialogDis
                // dismisses it.
                if(progressDialog != null) {
                    progressDialog.show();
                }

                if (data != null) {
                    final String bestImagePath = data.getStringExtra("bestimage_path");
                    // Encoding three images to Base64 runs on a pool thread, so sendIdCar is also
                    // called from that thread, not the main thread.
                    ThreadPoolManager.getInstance().execute( new Runnable() {
                        @Override
                        public void run() {
                            String cardFrontBase64ImgByFilePath = ImageUtil.getBase64ImgByFilePath(AuthenticationActivity.this, mCardFrontPath);
                            String cardBackBase64ImgByFilePath = ImageUtil.getBase64ImgByFilePath(AuthenticationActivity.this,mCardBackPath);
                            String bestBase64ImgByFilePath = ImageUtil.getBase64ImgByFilePath(AuthenticationActivity.this,bestImagePath);
                            authenticationPresenter.sendIdCar(username,idnumber,bestBase64ImgByFilePath,cardFrontBase64ImgByFilePath,cardBackBase64ImgByFilePath);
                        }
                    });

                }
            }
        }

    }

    /**
     * Sends the image file to OCR with direction detection on. The two EditTexts are filled only
     * when both the ID number and the name come back non-empty. A null result, a missing or empty
     * word, or an error all show the same toast asking for manual entry.
     */
    private void recIDCard(String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Word idNumber = result.getIdNumber();
                    Word name = result.getName();

                    if (idNumber != null && !TextUtils.isEmpty(idNumber.getWords()) && name != null && !TextUtils.isEmpty(name.getWords())) {
                        mUserAuthentication.setText(idNumber.getWords());
                        mUserName.setText(name.getWords());

                    } else {
                        ToastUtils.show("识别失败,请手动输入姓名和身份证号");
                    }
                } else {
                    ToastUtils.show("识别失败,请手动输入姓名和身份证号");
                }


            }
            @Override
            public void onError(OCRError error) {
                ToastUtils.show("识别失败,请手动输入姓名和身份证号");
            }
        });
    }

    /**
     * Checks, in this order, the name, the ID number, its length, the front photo and the back
     * photo. It stops at the first failure with a toast. Otherwise it starts the liveness screen
     * with the presenter's list under the key "data".
     */
    private void gotoFaceLiveness(ArrayList<String> data) {
        username = mUserName.getText().toString();
        idnumber = mUserAuthentication.getText().toString();

        if (TextUtils.isEmpty(username)) {
            alertToast("用户名不能为空");
            return;
        } else if (TextUtils.isEmpty(idnumber)) {
            alertToast("身份证不能为空");
            return;
        } else if (idnumber.length() !=18) {
            alertToast("请输入18位身份证号");
            return;
        }else if (TextUtils.isEmpty(mCardFrontPath)) {
            alertToast("请拍一张身份证的正面照");
            return;
        } else if (TextUtils.isEmpty(mCardBackPath)) {
            alertToast("请拍一张身份证的反面照");
            return;
        }

        Intent intent = new Intent(AuthenticationActivity.this, OfflineFaceLivenessActivity.class);
        intent.putStringArrayListExtra("data",data);
        startActivityForResult(intent, FACE_LIVENESS);

    }


    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Other request codes get only the base class handling above.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            alertToast("请开启摄像机和储存权限等权限");
            finish();
        }
    }

    @Override
    protected void onHttpStart(int type) {
        LogHelper.e("------开始长传");
        super.onHttpStart(type);
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msgid) {
        alertToast(msgid);
    }

    @Override
    public void backData(AuthenticationBean authenticationBean) {
        // Waits 5000 ms, then stops the progress indicator, dismisses the dialog, posts
        // PersonalEvent(0) and finishes; the no-argument Handler runs this on the looper of the
        // thread that called backData.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                Utils.stopProgress();
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                EventBus.getDefault().post(new PersonalEvent(0));
                finish();
            }
        }, 5000);
    }

    @Override
    public void backBio(Bioassay bioassay) {
        // Hands the bioassay list straight to validation; if a check fails, nothing more happens
        // until the user submits again.
        gotoFaceLiveness(bioassay.data);
    }

    @Override
    public void dialogDis() {
        // Hides both the dialog and the shared progress indicator without finishing, so the screen
        // stays open for another attempt.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Utils.stopProgress();
    }
}
