/*
 * Holds the text field and its enclosing input layout from dialog_value_edit, filled in by the
 * concrete subclass. It offers static inflate and bind entry points that resolve the layout
 * through ViewDataBinding with the default binding component.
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
 * Binding for the value edit dialog: one labelled input.
 */
public abstract class DialogValueEditBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilValue;

    /**
     * The subclass passes its mapped views in this order: the edit text first, then its input
     * layout.
     */
    public DialogValueEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText tietValue,
            com.google.android.material.textfield.TextInputLayout tilValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tietValue = tietValue;
        this.tilValue = tilValue;
    }

    @NonNull
    public static DialogValueEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogValueEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogValueEditBinding>inflateInternal(inflater, R.layout.dialog_value_edit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogValueEditBinding bind(@NonNull View view) {
        // Works only on a view already inflated from dialog_value_edit.
        return ViewDataBinding.<DialogValueEditBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_value_edit);
    }
}
