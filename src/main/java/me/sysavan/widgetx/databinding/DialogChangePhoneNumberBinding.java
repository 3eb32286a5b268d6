/*
 * Exposes the seven views of the change-phone-number dialog, which are two input layouts with
 * their edit texts and three buttons, along with static factories that inflate or attach the
 * binding. It declares no variables, so all state lives in the views. Callers read tietPhoneNumber
 * and tietCode and handle clicks on btnSendCode, btnCancel and btnConfirm themselves.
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
 * Binding for the change phone number dialog.
 */
public abstract class DialogChangePhoneNumberBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietPhoneNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPhoneNumber;

    /**
     * Each final field is assigned once here from views the subclass has already located, and it
     * keeps that view for the binding's whole life.
     */
    public DialogChangePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCancel,
            com.google.android.material.button.MaterialButton btnConfirm,
            com.google.android.material.button.MaterialButton btnSendCode,
            com.google.android.material.textfield.TextInputEditText tietCode,
            com.google.android.material.textfield.TextInputEditText tietPhoneNumber,
            com.google.android.material.textfield.TextInputLayout tilCode,
            com.google.android.material.textfield.TextInputLayout tilPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnSendCode = btnSendCode;
        this.tietCode = tietCode;
        this.tietPhoneNumber = tietPhoneNumber;
        this.tilCode = tilCode;
        this.tilPhoneNumber = tilPhoneNumber;
    }

    @NonNull
    public static DialogChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view tree without a parent; the three-argument form inflates into a container
        // instead.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Looks up dialog_change_phone_number and creates the matching binding through the default
        // component.
        return ViewDataBinding.<DialogChangePhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_change_phone_number, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_change_phone_number inflation, because the library
     * picks the binding class by that layout id.
     */
    public static DialogChangePhoneNumberBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogChangePhoneNumberBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_phone_number);
    }
}
