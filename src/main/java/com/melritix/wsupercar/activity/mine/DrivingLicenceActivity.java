/*
 * Handles a user's driving licence submission. The user photographs the front and back of the
 * licence through CameraActivity. The front photo goes to the Baidu OCR SDK, which fills in the
 * name and licence number. Submitting checks the fields, then Base64-encodes both images on a pool
 * thread and passes them to DrivingPresenter. The presenter answers through DrivingListener:
 * dialogDis closes the progress dialog, and backData waits five seconds, posts a PersonalEvent and
 * closes the screen. Photo paths are set only in onActivityResult, so a submit is refused until
 * both captures have come back with RESULT_OK.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.DrivingAuthBean;
import com.melritix.wsupercar.event.PersonalEvent;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.MyProgressDialog;
import com.melritix.wsupercar.presenter.mine.DrivingPresenter;
import com.melritix.wsupercar.utils.FileUtil;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.ImageUtil;
import com.melritix.wsupercar.utils.ThreadPoolManager;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;
import com.ypy.eventbus.EventBus;

import java.io.File;

import org.json.JSONObject;

/**
 * @功能介绍 用户上传驾驶证信息
 */
public class DrivingLicenceActivity extends BaseActivity<DrivingPresenter> implements View.OnClickListener, DrivingPresenter.DrivingListener
{
    /**
     * Each constant is both the extra key and its value. onActivityResult reads them back from the
     * result intent to tell which side of the licence was captured.
     */
    public static final String DRIVING_TYPE_FRONT_CARD = "drivingFrontCard";
    public static final String DRIVING_TYPE_BANK_CARD = "drivingBackCard";
    /**
     * Both sides share this request code, so only the extras tell the two captures apart.
     */
    public static final int REQUEST_CODE_CAMERA = 101;//拍照获取图片
    private static final int PERMISSIONS_REQUEST_CAMERA = 100;//请求权限

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;  //返回按钮
    @BindView(R.id.tv_app_title)
    TextView mAppTitle; //title
    @BindView(R.id.iv_drving_card_front)
    ImageView mDrvingCardFront;
    @BindView(R.id.iv_drving_card_back)
    ImageView mDrvingCardBack;
    @BindView(R.id.et_drving_user_name)
    EditText mDrvingUserName;
    @BindView(R.id.et_user_drving_id)
    EditText mUserDrvingId;
    @BindView(R.id.tv_submit_user_drving)
    TextView mSubmitDrving;
    private DrivingPresenter drivingPresenter;

    /**
     * These stay null until a capture returns successfully, and submitDriving refuses to run while
     * either is empty.
     */
    private String mCardFrontPath;
    private String mCardBackPath;
    /**
     * Shown when submit is tapped, and dismissed either by dialogDis on a failed check or by the
     * delayed task in backData.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected void initUtils()
    {
        Utils.fullScreen(this);
        progressDialog=new MyProgressDialog(this,"您的驾驶证信息已提交，信息正在处理中，请耐心等待5秒钟~");
        // The activity is passed as both the context and the DrivingListener, so the presenter's
        // results come back to showMessage, backData and dialogDis.
        drivingPresenter=new DrivingPresenter(this,this);
        setPresenter(drivingPresenter);
    }

    @Override
    protected void initView()
    {
        mAppTitle.setText("驾驶认证");
        // If these permissions are refused, permissionFail closes the activity.
        requestPermission(new String[]{"android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, PERMISSIONS_REQUEST_CAMERA);

        // The token request is asynchronous and may not have finished when the first photo
        // returns, so onActivityResult checks for the token again before recognizing.
        initOCRSDK();
    }

    @Override
    protected int getContentViewResourceId()
    {
        return R.layout.activity_driving_licence;
    }

    @Override
    protected void initListener()
    {
        mAppReturn.setOnClickListener(this);
        mDrvingCardFront.setOnClickListener(this);
        mDrvingCardBack.setOnClickListener(this);
        mSubmitDrving.setOnClickListener(this);
    }

    private void initOCRSDK()
    {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>()
        {
            @Override
            public void onResult(AccessToken accessToken)
            {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError ocrError)
            {
                Log.e("-------获取ocrtoken失败",ocrError.getMessage());
            }
        },getApplicationContext());
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_app_retuen: //返回按钮
                this.finish();
                break;
            case R.id.iv_drving_card_front://驾驶证正面
                startCameraFront();
                break;
            case R.id.iv_drving_card_back://驾驶证反面
                startCameraBack();
                break;
            case R.id.tv_submit_user_drving://提交信息按钮
                // The dialog is shown before validation runs, so every early return in
                // submitDriving must dismiss it again through dialogDis.
                if(progressDialog!=null){
                    progressDialog.show();
                }
                submitDriving();
                break;
        }
    }


    private void startCameraFront()
    {
        Intent intent = new Intent(this, CameraActivity.class);
        // Tells CameraActivity where to save the image. onActivityResult rebuilds the same path
        // from FileUtil instead of reading it from the result.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveDrvingFrontFile(getApplication()).getAbsolutePath());
        // onActivityResult accepts a result only when this same contentType value comes back.
        intent.putExtra("contentType",
                "bankCard");
        intent.putExtra(DRIVING_TYPE_FRONT_CARD, DRIVING_TYPE_FRONT_CARD);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void startCameraBack()
    {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveDrivingBackFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "bankCard");
        intent.putExtra(DRIVING_TYPE_BANK_CARD, DRIVING_TYPE_BANK_CARD);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * 提交驾驶证信息
     */
    private void submitDriving()
    {
        // The text is read on the UI thread and held in finals, because the upload lambda runs on
        // a pool thread.
        final String userName=mDrvingUserName.getText().toString();
        final String drivingId=mUserDrvingId.getText().toString();

        // The checks run in order: front photo, back photo, name, licence number. Only the first
        // missing item's toast is shown.
        if (TextUtils.isEmpty(mCardFrontPath)){
            alertToast("请拍一张驾驶证主证正面照片");
            dialogDis();
            return;
        }
        if (TextUtils.isEmpty(mCardBackPath)){
            alertToast("请拍一张驾驶证副证正面照片");
            dialogDis();
            return;
        }
        if (TextUtils.isEmpty(userName)){
            alertToast("请输入您的本人姓名");
            dialogDis();
            return;
        }
        if (TextUtils.isEmpty(drivingId)){
            alertToast("请输入您的本人的驾驶证件号");
            dialogDis();
            return;
        }
        // Reading and encoding both image files can be slow, so it happens on the pool thread, and
        // sendCard is also called from there.
        ThreadPoolManager.getInstance().execute(()->{
            String drivingFrontData = ImageUtil.getBase64ImgByFilePath(this, mCardFrontPath);
            String drivingBackData = ImageUtil.getBase64ImgByFilePath(this, mCardBackPath);
            drivingPresenter.sendCard(drivingId,userName,drivingFrontData,drivingBackData);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful capture (RESULT_OK) that came back with an
        // intent; a cancelled or empty result leaves both saved paths as they were.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null)
        {
            String contentType = data.getStringExtra("contentType");
            String drivingFrontType = data.getStringExtra(DRIVING_TYPE_FRONT_CARD);
            String drivigBackType = data.getStringExtra(DRIVING_TYPE_BANK_CARD);
            if (!TextUtils.isEmpty(contentType))
            {
                if ("bankCard".equals(contentType) && DRIVING_TYPE_FRONT_CARD.equals(drivingFrontType))
                {  //添加驾驶证正面
                    AccessToken accessToken = OCR.getInstance().getAccessToken();
                    // With no token or an empty one, the SDK token request starts again;
                    // recDrivingId is still called further down in this same pass.
                    if(accessToken==null || TextUtils.isEmpty(accessToken.getAccessToken())){
                        initOCRSDK();
                    }

                    String filePath = FileUtil.getSaveDrvingFrontFile(getApplicationContext()).getAbsolutePath();
                    GlideUtils.loadImageViewLocal(this,filePath,mDrvingCardFront);
                    // Recording the path is what later lets submitDriving pass its front-photo
                    // check.
                    mCardFrontPath=filePath;
                    // Only the front side is sent to OCR; the back side is just displayed and
                    // stored.
                    recDrivingId(filePath);
                }else if ("bankCard".equals(contentType) && DRIVING_TYPE_BANK_CARD.equals(drivigBackType)){//添加驾驶证反面
                    String filePath = FileUtil.getSaveDrivingBackFile(getApplicationContext()).getAbsolutePath();
                    GlideUtils.loadImageViewLocal(this,filePath,mDrvingCardBack);
                    mCardBackPath=filePath;
                }
            }
        }
    }



    @Override
    public void permissionFail(int requestCode)
    {
        super.permissionFail(requestCode);
        // Only the camera permission request closes the screen when it fails.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA)
        {
            alertToast("请开启摄像机和储存权限等权限");
            finish();
        }
    }


    @Override
    protected void onHttpStart(int requestCode)
    {
        super.onHttpStart(requestCode);
    }

    /**
     * 驾驶证OCR识别
     */
    private void recDrivingId(String idCardSidePath)
    {
        OcrRequestParams param = new OcrRequestParams();
        // The request carries the saved front-photo file, and direction detection is switched on.
        param.setImageFile(new File(idCardSidePath));

        // 设置方向检测
        param.putParam("detect_direction", true);
        OCR.getInstance().recognizeDrivingLicense(param,new OnResultListener<OcrResponseResult>()
        {
            @Override
            public void onResult(OcrResponseResult ocrResponseResult)
            {
                try
                {
                    LogHelper.e("------驾驶证信息 = " + ocrResponseResult.getJsonRes());
                    JSONObject jsonObject = new JSONObject(ocrResponseResult.getJsonRes());
                    // Only a direction of "0" is read for fields. For example, a response with
                    // direction "1" shows the failure toast and leaves both inputs unchanged.
                    String direction = jsonObject.getString("direction");
                    if(direction.equals("0")){
                        // Fields come from words_result under the keys 证号 and 姓名. A missing key or
                        // a missing direction throws JSONException, which the catch below turns
                        // into the same failure toast.
                        JSONObject jsonResault = jsonObject.getJSONObject("words_result");
                        JSONObject jsonId = jsonResault.getJSONObject("证号");
                        String idNumber = jsonId.getString("words");
                        JSONObject jsonName = jsonResault.getJSONObject("姓名");
                        String name = jsonName.getString("words");

                        // These overwrite anything the user has already typed into the two inputs.
                        mDrvingUserName.setText(name);
                        mUserDrvingId.setText(idNumber);
                    }else{
                        ToastUtils.show("识别失败,请手动输入驾驶证号");
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ToastUtils.show("识别失败,请手动输入驾驶证号");
                }
            }

            @Override
            public void onError(OCRError ocrError)
            {
                LogHelper.e("------失败");
                ToastUtils.show("识别失败,请手动输入驾驶证号");
            }
        });
    }

    @Override
    public void showMessage(String message)
    {
        alertToast(message);
    }

    @Override
    public void showMessage(int resId)
    {

        alertToast(resId);
    }

    @Override
    public void backData(DrivingAuthBean bean)
    {
        // The five-second delay matches the progress dialog's text, which asks the user to wait
        // about five seconds.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(progressDialog!=null){
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                dialogDis();
                // Posted before finish so that EventBus subscribers to PersonalEvent are told the
                // submission completed.
                EventBus.getDefault().post(new PersonalEvent(0));
                finish();
            }
        }, 5000);
    }

    //隐藏dialog
    @Override
    public void dialogDis()
    {
        // The null and isShowing checks mean that calling this when the dialog is already hidden
        // does nothing, so it can be called more than once.
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }

    }
}
