/*
 * Abstract binding for the username and password page. It holds ten views and one bindable
 * Boolean, mIsRegister, that switches the page between two modes. The subclass constructor
 * supplies the views in the parameter order below. The subclass also implements setIsRegister to
 * store the value and schedule a rebind, while getIsRegister reads the stored field back.
 * Instances come from inflate or from bind on an existing root, both through the default binding
 * component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the username/password page, shared by login and register (isRegister).
 */
public abstract class FragmentLoginNormalBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnForgetPassword;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogin;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLoginByWecat;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnTel;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietConfirmPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietUsername;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilConfirmPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilUsername;

    /**
     * Boxed so it can be null before any value is set; the subclass treats null the same as false.
     * Bindable marks the field for property change notification.
     */
    @Bindable
    protected java.lang.Boolean mIsRegister;

    /**
     * Parameters run in alphabetical field order, which the subclass must match when it casts its
     * mapped slots. A mismatch between two views of the same type would bind the wrong view with
     * no error.
     */
    public FragmentLoginNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnForgetPassword,
            com.google.android.material.button.MaterialButton btnLogin,
            com.google.android.material.button.MaterialButton btnLoginByWecat,
            com.google.android.material.button.MaterialButton btnTel,
            com.google.android.material.textfield.TextInputEditText tietConfirmPassword,
            com.google.android.material.textfield.TextInputEditText tietPassword,
            com.google.android.material.textfield.TextInputEditText tietUsername,
            com.google.android.material.textfield.TextInputLayout tilConfirmPassword,
            com.google.android.material.textfield.TextInputLayout tilPassword,
            com.google.android.material.textfield.TextInputLayout tilUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgetPassword = btnForgetPassword;
        this.btnLogin = btnLogin;
        this.btnLoginByWecat = btnLoginByWecat;
        this.btnTel = btnTel;
        this.tietConfirmPassword = tietConfirmPassword;
        this.tietPassword = tietPassword;
        this.tietUsername = tietUsername;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilPassword = tilPassword;
        this.tilUsername = tilUsername;
    }

    /**
     * Abstract because the subclass owns the dirty flags that a change must set.
     */
    public abstract void setIsRegister(@Nullable java.lang.Boolean isRegister);

    @Nullable
    public java.lang.Boolean getIsRegister() {
        // Returns the last value stored by setIsRegister, or null if none was set.
        return mIsRegister;
    }

    @NonNull
    public static FragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not yet attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentLoginNormalBinding>inflateInternal(inflater, R.layout.fragment_login_normal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginNormalBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentLoginNormalBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_normal);
    }
}
