/*
 * Wraps the RecyclerView of the dialog_fragment_quick_variable layout and offers static factories
 * to inflate the layout or bind an existing root. The factories rely on ViewDataBinding and the
 * default component to build the concrete subclass, which assigns the list once.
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
 * Binding for the quick variable dialog list.
 */
public abstract class DialogFragmentQuickVariableBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Takes the single list view that the subclass unpacks from slot 1.
     */
    public DialogFragmentQuickVariableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static DialogFragmentQuickVariableBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the returned root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentQuickVariableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogFragmentQuickVariableBinding>inflateInternal(inflater, R.layout.dialog_fragment_quick_variable, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses an existing root inflated from dialog_fragment_quick_variable.
     */
    public static DialogFragmentQuickVariableBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogFragmentQuickVariableBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_quick_variable);
    }
}
