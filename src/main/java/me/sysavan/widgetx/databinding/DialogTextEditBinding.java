/*
 * Wraps the single text input of the dialog_text_edit layout and offers static factories to
 * inflate the layout or bind an existing root, both through ViewDataBinding and the default
 * component.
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
 * Binding for the plain text edit dialog.
 */
public abstract class DialogTextEditBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietText;

    /**
     * Receives the input that the subclass reads from slot 1.
     */
    public DialogTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText tietText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tietText = tietText;
    }

    @NonNull
    public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the result is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogTextEditBinding>inflateInternal(inflater, R.layout.dialog_text_edit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be a root already inflated from dialog_text_edit.
     */
    public static DialogTextEditBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogTextEditBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_text_edit);
    }
}
