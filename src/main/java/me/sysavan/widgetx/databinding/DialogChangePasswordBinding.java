/*
 * Exposes the eight views of the change-password dialog and one bindable Boolean, hasPassword,
 * which the concrete subclass turns into the visibility of tilOriginPassword. Callers inflate or
 * bind through the static factories, call setHasPassword, and then read the three text inputs. The
 * setter is abstract so the subclass can mark its dirty bit and schedule a rebind whenever the
 * value changes. getHasPassword returns null until a value is set.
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
 * Binding for the change password dialog. hasPassword shows the current password input.
 */
public abstract class DialogChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietConfirmPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietNewPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietOriginPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilConfirmPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilNewPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilOriginPassword;

    /**
     * Stays null until setHasPassword is called, and the subclass treats null the same as false
     * when computing visibility.
     */
    @Bindable
    protected java.lang.Boolean mHasPassword;

    /**
     * The til* fields hold TextInputLayout wrappers and the tiet* fields hold TextInputEditText
     * inputs, each assigned once from views the subclass has already cast.
     */
    public DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton cancelButton,
            com.google.android.material.button.MaterialButton confirmButton,
            com.google.android.material.textfield.TextInputEditText tietConfirmPassword,
            com.google.android.material.textfield.TextInputEditText tietNewPassword,
            com.google.android.material.textfield.TextInputEditText tietOriginPassword,
            com.google.android.material.textfield.TextInputLayout tilConfirmPassword,
            com.google.android.material.textfield.TextInputLayout tilNewPassword,
            com.google.android.material.textfield.TextInputLayout tilOriginPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tietConfirmPassword = tietConfirmPassword;
        this.tietNewPassword = tietNewPassword;
        this.tietOriginPassword = tietOriginPassword;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.tilOriginPassword = tilOriginPassword;
    }

    /**
     * An implementation must store the value, mark it dirty and request a rebind. The visibility
     * follows only after the rebind runs.
     */
    public abstract void setHasPassword(@Nullable java.lang.Boolean hasPassword);

    @Nullable
    public java.lang.Boolean getHasPassword() {
        return mHasPassword;
    }

    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Looks up dialog_change_password and creates its binding through the default component.
        return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_change_password inflation, because the library picks
     * the binding class by that layout id.
     */
    public static DialogChangePasswordBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogChangePasswordBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_password);
    }
}
