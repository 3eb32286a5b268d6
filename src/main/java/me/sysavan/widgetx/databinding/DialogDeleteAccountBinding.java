/*
 * Exposes the delete-account dialog's views, which are a tip TextView, a password layout with its
 * input, and three buttons, along with static factories that inflate or bind that layout. No
 * bindable variables are declared, so setting the tip text or reading the password is done by
 * callers through these fields.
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
 * Binding for the delete account dialog.
 */
public abstract class DialogDeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConnect;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPassword;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * Assigns each view once; the subclass supplies them already cast from its bindings array.
     */
    public DialogDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCancel,
            com.google.android.material.button.MaterialButton btnConfirm,
            com.google.android.material.button.MaterialButton btnConnect,
            com.google.android.material.textfield.TextInputEditText tietPassword,
            com.google.android.material.textfield.TextInputLayout tilPassword,
            android.widget.TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnConnect = btnConnect;
        this.tietPassword = tietPassword;
        this.tilPassword = tilPassword;
        this.tvTip = tvTip;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null root and attachToRoot false, so the returned root is not yet in
        // any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Looks up dialog_delete_account and creates the matching binding through the default
        // component.
        return ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_delete_account, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_delete_account inflation, so that the layout id
     * matches this binding.
     */
    public static DialogDeleteAccountBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogDeleteAccountBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_account);
    }
}
