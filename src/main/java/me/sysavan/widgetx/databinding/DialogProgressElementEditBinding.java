/*
 * Exposes the progress and max input fields of the dialog_progress_element_edit layout, with
 * static factories to inflate that layout or bind an existing root. Both factories go through
 * ViewDataBinding and the default binding component, which produces the concrete subclass that
 * fills the two final fields.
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
 * Binding for the progress element edit dialog: progress and max inputs.
 */
public abstract class DialogProgressElementEditBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietMax;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietProgress;

    /**
     * Parameters come max first, then progress; the subclass must supply its bindings slots in
     * this order.
     */
    public DialogProgressElementEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText tietMax,
            com.google.android.material.textfield.TextInputEditText tietProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tietMax = tietMax;
        this.tietProgress = tietProgress;
    }

    @NonNull
    public static DialogProgressElementEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressElementEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogProgressElementEditBinding>inflateInternal(inflater, R.layout.dialog_progress_element_edit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a root already inflated from dialog_progress_element_edit instead of creating one.
     */
    public static DialogProgressElementEditBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogProgressElementEditBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_progress_element_edit);
    }
}
