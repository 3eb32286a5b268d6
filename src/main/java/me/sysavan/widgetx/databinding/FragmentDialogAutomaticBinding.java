/*
 * Exposes the two buttons of fragment_dialog_automatic, a cancel button and a receive button, as
 * final fields filled by the concrete subclass. Static inflate and bind methods go through
 * ViewDataBinding and the default binding component.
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
 * Binding for the free premium reward dialog: two buttons.
 */
public abstract class FragmentDialogAutomaticBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReceive;

    /**
     * The subclass passes the cancel button first and the receive button second.
     */
    public FragmentDialogAutomaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCancel,
            com.google.android.material.button.MaterialButton btnReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnReceive = btnReceive;
    }

    @NonNull
    public static FragmentDialogAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogAutomaticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentDialogAutomaticBinding>inflateInternal(inflater, R.layout.fragment_dialog_automatic, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogAutomaticBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_dialog_automatic.
        return ViewDataBinding.<FragmentDialogAutomaticBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_automatic);
    }
}
