/*
 * Binds the five annotated view fields of CarCollocationActivity to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * and the other accepts any root view. unbind is meant to run once, after which the binding holds
 * no target.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class CarCollocationActivity_ViewBinding implements Unbinder {
    private CarCollocationActivity target;

    public CarCollocationActivity_ViewBinding(CarCollocationActivity target) {
        // The decor view only contains the layout views once the content view has been set, so the
        // binding must be created after that.
        this(target, target.getWindow().getDecorView());
    }

    public CarCollocationActivity_ViewBinding(CarCollocationActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type, and quotes the field description in its message.
        target.mCarColloctionIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_car_colloction_introduce, "field 'mCarColloctionIntroduce'", TextView.class);
        target.mColloctionPhone = Utils.findRequiredViewAsType(source, R.id.et_colloction_phone, "field 'mColloctionPhone'", EditText.class);
        target.mSubmitPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_colloction_submit, "field 'mSubmitPhone'", TextView.class);
        target.mAskService = Utils.findRequiredViewAsType(source, R.id.ll_ask_service, "field 'mAskService'", LinearLayout.class);
        target.mAssessConter = Utils.findRequiredViewAsType(source, R.id.ll_assess_counter, "field 'mAssessConter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CarCollocationActivity target = this.target;
        // Because target is nulled first, a second call to unbind hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to its views after
        // unbinding.
        target.mCarColloctionIntroduce = null;
        target.mColloctionPhone = null;
        target.mSubmitPhone = null;
        target.mAskService = null;
        target.mAssessConter = null;
    }
}
