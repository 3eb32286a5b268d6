/*
 * Exposes four views of dialog_activation_code as fields: the code input, its text input layout,
 * and the cancel and activation buttons. Static entry points inflate the layout, optionally into a
 * parent, or bind a view already inflated from it.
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
 * Binding for the activation code sheet: one input and two buttons.
 */
public abstract class DialogActivationCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton activationButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCode;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; all four views
     * arrive already looked up.
     */
    public DialogActivationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton activationButton,
            com.google.android.material.button.MaterialButton cancelButton,
            com.google.android.material.textfield.TextInputEditText tietCode,
            com.google.android.material.textfield.TextInputLayout tilCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activationButton = activationButton;
        this.cancelButton = cancelButton;
        this.tietCode = tietCode;
        this.tilCode = tilCode;
    }

    @NonNull
    public static DialogActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component and returns the binding for the freshly inflated
        // root.
        return ViewDataBinding.<DialogActivationCodeBinding>inflateInternal(inflater, R.layout.dialog_activation_code, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogActivationCodeBinding bind(@NonNull View view) {
        // The view must come from dialog_activation_code for this binding to be found.
        return ViewDataBinding.<DialogActivationCodeBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_activation_code);
    }
}
