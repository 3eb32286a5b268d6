/*
 * Holds the text and author inputs of the dialog_text_element_edit layout, and provides static
 * factories that inflate the layout or bind an existing root via ViewDataBinding and the default
 * component. The concrete subclass supplies both views once, and the final fields keep them for
 * the binding's life.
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
 * Binding for the text element edit dialog: text and author inputs.
 */
public abstract class DialogTextElementEditBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietAuthor;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietText;

    /**
     * The author input comes before the text input, and the subclass must pass its slots in this
     * order.
     */
    public DialogTextElementEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText tietAuthor,
            com.google.android.material.textfield.TextInputEditText tietText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tietAuthor = tietAuthor;
        this.tietText = tietText;
    }

    @NonNull
    public static DialogTextElementEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so layout params from a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextElementEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogTextElementEditBinding>inflateInternal(inflater, R.layout.dialog_text_element_edit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a root already inflated from dialog_text_element_edit.
     */
    public static DialogTextElementEditBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogTextElementEditBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_text_element_edit);
    }
}
