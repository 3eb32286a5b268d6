/*
 * Binds dialog_double_check and exposes a ProgressBar and a TextView for callers to drive. No
 * variables are declared, so the binding itself sets neither view, and callers update progress and
 * text through the fields.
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
 * Binding for the hold-to-confirm dialog.
 */
public abstract class DialogDoubleCheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView touchText;

    /**
     * Assigns both views once from the subclass's cast array slots.
     */
    public DialogDoubleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ProgressBar progressBar,
            android.widget.TextView touchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.touchText = touchText;
    }

    @NonNull
    public static DialogDoubleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDoubleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Looks up dialog_double_check and creates the matching binding through the default
        // component.
        return ViewDataBinding.<DialogDoubleCheckBinding>inflateInternal(inflater, R.layout.dialog_double_check, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogDoubleCheckBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogDoubleCheckBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_double_check);
    }
}
