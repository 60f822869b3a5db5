/*
 * Binds LoginActivity's seven view fields and routes clicks from five views to its onViewClicked,
 * then reverses both in unbind. Each clickable view is kept in its own field here so that unbind
 * can remove its listener. The close image has no matching field in the activity, so this class is
 * the only place it is held. Built from the activity alone, it searches the window's decor view,
 * and each lookup throws if the id is missing or the view has the wrong class.
 */
package com.melritix.wsupercar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These references let unbind clear the listeners after the activity's own fields have been
     * nulled.
     */
    private View textLoginGetCodeView;
    private View btnLoginSureView;
    private View tvLoginAccountRuleView;
    private View tvLoginPrivateRuleView;
    private View imgLoginCloseView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
        target.edtLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'edtLoginCode'", EditText.class);
        // findRequiredView followed by castView is used here, rather than findRequiredViewAsType,
        // because the same view is needed twice: as the activity's field and as the holder of a
        // click listener.
        view = Utils.findRequiredView(source, R.id.text_login_get_code, "field 'textLoginGetCode' and method 'onViewClicked'");
        target.textLoginGetCode = Utils.castView(view, R.id.text_login_get_code, "field 'textLoginGetCode'", TextView.class);
        textLoginGetCodeView = view;
        // All five listeners call the same onViewClicked, which tells the views apart by id.
        // Debouncing ignores a click that follows another too closely, so a fast double tap on the
        // login button sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_sure, "field 'btnLoginSure' and method 'onViewClicked'");
        target.btnLoginSure = Utils.castView(view, R.id.btn_login_sure, "field 'btnLoginSure'", Button.class);
        btnLoginSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_account_rule, "field 'tvLoginAccountRule' and method 'onViewClicked'");
        target.tvLoginAccountRule = Utils.castView(view, R.id.tv_login_account_rule, "field 'tvLoginAccountRule'", TextView.class);
        tvLoginAccountRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_privite_rule, "field 'tvLoginPrivateRule' and method 'onViewClicked'");
        target.tvLoginPrivateRule = Utils.castView(view, R.id.tv_login_privite_rule, "field 'tvLoginPrivateRule'", TextView.class);
        tvLoginPrivateRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no listener. LoginActivity reads its checked state only when the login
        // button is clicked.
        target.ckLogin = Utils.findRequiredViewAsType(source, R.id.ck_login, "field 'ckLogin'", CheckBox.class);
        // The description names only the method because the close image has no field in
        // LoginActivity.
        view = Utils.findRequiredView(source, R.id.img_login_close, "method 'onViewClicked'");
        imgLoginCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first and the listeners are removed after, so the views
        // stop calling into a released activity and the activity stops holding the views.
        target.edtLoginPhone = null;
        target.edtLoginCode = null;
        target.textLoginGetCode = null;
        target.btnLoginSure = null;
        target.tvLoginAccountRule = null;
        target.tvLoginPrivateRule = null;
        target.ckLogin = null;

        textLoginGetCodeView.setOnClickListener(null);
        textLoginGetCodeView = null;
        btnLoginSureView.setOnClickListener(null);
        btnLoginSureView = null;
        tvLoginAccountRuleView.setOnClickListener(null);
        tvLoginAccountRuleView = null;
        tvLoginPrivateRuleView.setOnClickListener(null);
        tvLoginPrivateRuleView = null;
        imgLoginCloseView.setOnClickListener(null);
        imgLoginCloseView = null;
    }
}
