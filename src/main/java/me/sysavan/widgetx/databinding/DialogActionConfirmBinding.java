/*
 * Exposes the two text views of dialog_action_confirm as fields. Static entry points either
 * inflate the layout, optionally into a parent, or bind a view already inflated from it.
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
 * Binding for the action confirm dialog: the action title and its description.
 */
public abstract class DialogActionConfirmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dataView;
    @NonNull
    public final android.widget.TextView tvDesc;

    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks; the text views
     * come in already found.
     */
    public DialogActionConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dataView,
            android.widget.TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataView = dataView;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static DialogActionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogActionConfirmBinding>inflateInternal(inflater, R.layout.dialog_action_confirm, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogActionConfirmBinding bind(@NonNull View view) {
        // The view must have been inflated from dialog_action_confirm.
        return ViewDataBinding.<DialogActionConfirmBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_action_confirm);
    }
}
