/*
 * Collects a vehicle description for a valuation request: brand and model, mileage, registration
 * place, a factory date picked from a wheel dialog, overall condition and the phone number that
 * receives the result. The phone field can be filled in advance from the launching intent's phone
 * extra. Submitting checks the fields in order and passes them to the presenter. The HTTP reply
 * for TAG_CAR_COLLOCATION is parsed in onHttpSuccess, and a zero code closes the screen.
 */
package com.melritix.wsupercar.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.BaseResultBean;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.presenter.mine.AccessCounterPresenter;
import com.melritix.wsupercar.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 车辆估价计算器
 */
public class AccessCounterActivity extends BaseActivity<AccessCounterPresenter> implements View.OnClickListener,AccessCounterPresenter.AccessCounterListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.ev_car_type)
    EditText mCarType;
    @BindView(R.id.ev_car_user_distance)
    EditText mCarUseDistance;
    @BindView(R.id.ev_car_sign_address)
    EditText mCarSignAddress;
    @BindView(R.id.rl_car_birth_time)
    RelativeLayout mCarBirth;
    @BindView(R.id.tv_car_birth_time)
    TextView mTvCarBirthTime;
    @BindView(R.id.et_car_status)
    EditText mCarStatus;
    @BindView(R.id.et_car_receive_phone)
    EditText mReceivePhohe;
    @BindView(R.id.tv_start_submit)
    TextView mSubmit;

    /**
     * A new picker is built on every selectTime call; its custom buttons refer to this field,
     * which is assigned before either button can be tapped.
     */
    private TimePickerView pvCustomTime;

    private AccessCounterPresenter accessCounterPresenter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_access_counter;
    }

    @Override
    protected void initUtils() {
        accessCounterPresenter=new AccessCounterPresenter(this,this);
        setPresenter(accessCounterPresenter);
    }

    @Override
    protected void initView() {
        // An empty or absent phone extra leaves the field as the layout defines it.
        String str = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(str)) {
            mReceivePhohe.setText(str);
        }
    }

    @Override
    protected void initListener() {
        mAppTitle.setText("估价计算器");

        mAppReturn.setOnClickListener(this);
        mCarBirth.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.rl_car_birth_time:
                selectTime();
                break;
            case R.id.tv_start_submit:
                submitData();
                break;
            default:
        }
    }

    /**
     * 时间选择器
     */
    private void selectTime() {
        //时间选择器，自定义布局
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Lower bound is today's date ten years back with the same month and day; the time of day
        // stays the current time.
        startDate.set(selectedDate.get(Calendar.YEAR)-10, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // getTime forces the calendar to recompute from the fields just set, and setting it back
        // keeps the same instant.
        startDate.setTime(startDate.getTime());
        Calendar endDate = Calendar.getInstance();
        // Upper bound is today at the current time, so no future date can be chosen.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        endDate.setTime(endDate.getTime());
        // The builder shows year, month, day, hour and minute wheels but no seconds, limits
        // choices to startDate through endDate, and cannot be dismissed by tapping outside, so
        // only the finish and cancel buttons close it.
        pvCustomTime = new TimePickerBuilder(AccessCounterActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label holds date, hour and minute in this pattern, and this string is what
                // submitData later sends as the factory date.
                String time = TimeUtil.getTime(date, "yyyy/MM/dd HH:mm");
                LogHelper.e("-----time = " + time);
                mTvCarBirthTime.setText(time);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvTitle = v.findViewById(R.id.tv_pickerview_custom_title);
                        tvTitle.setText("请选择出厂时间");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current value to the
                                // OnTimeSelectListener above, and only then is the dialog closed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[] {true, true, true, true, true,false})//分别对应年月日时分秒
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
        // The picker opens on the current moment, which is the top of the allowed range.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Fields are checked in screen order, and the first empty one stops submission with its
        // own prompt; for example, with model and mileage filled but no registration place, the
        // place prompt shows and nothing is sent. TextUtils.isEmpty only rejects empty text, so
        // whitespace passes.
        String carType = mCarType.getText().toString();
        if (TextUtils.isEmpty(carType)) {
            alertToast("输入车辆品牌型号");
            return;
        }
        String carUseDistance = mCarUseDistance.getText().toString();
        if (TextUtils.isEmpty(carUseDistance)) {
            alertToast("输入车辆行驶里程");
            return;
        }
        String carSignAddress = mCarSignAddress.getText().toString();
        if (TextUtils.isEmpty(carSignAddress)) {
            alertToast("输入上牌地点");
            return;
        }
        // In this class only the picker callback writes this label, so it stays empty until a date
        // is picked.
        String birth = mTvCarBirthTime.getText().toString();
        if (TextUtils.isEmpty(birth)) {
            alertToast("请选择出厂年份");
            return;
        }
        LogHelper.e("-----birth = " + birth);
        String carStatus = mCarStatus.getText().toString();
        if (TextUtils.isEmpty(carStatus)) {
            alertToast("请输入整体车况");
            return;
        }
        String receivePhone = mReceivePhohe.getText().toString();
        if (TextUtils.isEmpty(receivePhone)) {
            alertToast("请输入接收估价短信的手机号");
            return;
        }
        // The argument order is phone first, then type, mileage, place, date and condition, which
        // differs from the screen order.
        accessCounterPresenter.sendCarCollocation(receivePhone,carType,carUseDistance,carSignAddress,birth,carStatus);
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        // Any failed request shows the no-network message, whatever its request id.
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestID, String result) {
        super.onHttpSuccess(requestID, result);
        LogHelper.e("-----估价 = " + result);
        // 估价计算器
        if (requestID == ApiUrl.TAG_CAR_COLLOCATION) {
            try {
                BaseResultBean rb = new Gson().fromJson(result, BaseResultBean.class);
                // Code 0 means the request was accepted and closes the screen; any other code
                // shows the msg from the response.
                if (rb.code == 0){
                    alertToast("提交成功");
                    finish();
                } else {
                    alertToast(rb.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertToast(R.string.error_json);
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageRes) {

    }

    @Override
    public void finishA() {
        // Lets the presenter close the screen.
        finish();
    }
}
