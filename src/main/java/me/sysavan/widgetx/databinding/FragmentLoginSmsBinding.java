/*
 * Abstract binding for the SMS login page, exposing phone and code fields plus send-code, login
 * and register buttons. It holds no variables. The subclass constructor passes the five views,
 * which are stored once in final fields, and callers get an instance through inflate or bind, both
 * using the default binding component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the SMS login page.
 */
public abstract class FragmentLoginSmsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogin;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnRegister;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietPhone;

    /**
     * Parameters are in alphabetical order by field name: the buttons first, then the code field
     * before the phone field. The subclass must pass its mapped slots in this order, and swapping
     * the two text fields would go unnoticed because they share a type.
     */
    public FragmentLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnLogin,
            com.google.android.material.button.MaterialButton btnRegister,
            com.google.android.material.button.MaterialButton btnSendCode,
            com.google.android.material.textfield.TextInputEditText tietCode,
            com.google.android.material.textfield.TextInputEditText tietPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnSendCode = btnSendCode;
        this.tietCode = tietCode;
        this.tietPhone = tietPhone;
    }

    @NonNull
    public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentLoginSmsBinding>inflateInternal(inflater, R.layout.fragment_login_sms, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginSmsBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentLoginSmsBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_sms);
    }
}
