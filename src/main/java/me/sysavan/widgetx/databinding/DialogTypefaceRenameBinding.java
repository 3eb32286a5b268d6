/*
 * Wraps the inflated dialog_typeface_rename layout and exposes its two buttons, the name text
 * field and the input layout around that field as final references. Callers get an instance from
 * one of the static inflate methods, or from bind on an existing view. Both paths go through
 * ViewDataBinding with the default binding component, and the concrete subclass fills the fields
 * from the mapped views.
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
 * Binding for the typeface rename dialog.
 */
public abstract class DialogTypefaceRenameBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;

    /**
     * Called by the concrete subclass after it has mapped the views; _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    public DialogTypefaceRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCancel,
            com.google.android.material.button.MaterialButton btnConfirm,
            com.google.android.material.textfield.TextInputEditText tietName,
            com.google.android.material.textfield.TextInputLayout tilName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tietName = tietName;
        this.tilName = tilName;
    }

    @NonNull
    public static DialogTypefaceRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new view detached, so the caller must
        // add it, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTypefaceRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogTypefaceRenameBinding>inflateInternal(inflater, R.layout.dialog_typeface_rename, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for this layout id on a view already inflated from
     * dialog_typeface_rename.
     */
    public static DialogTypefaceRenameBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogTypefaceRenameBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_typeface_rename);
    }
}
