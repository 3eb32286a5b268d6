/*
 * Abstract binding for the intent explorer layout, with no exposed child views and no variables.
 * An instance comes either from inflating the layout here or from binding a view that was already
 * inflated, and both routes pass the default binding component.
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
 * Binding for fragment_intent_explorer.
 */
public abstract class FragmentIntentExplorerBinding extends ViewDataBinding {

    public FragmentIntentExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentIntentExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the returned root is detached and the
        // caller is responsible for adding it to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntentExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentIntentExplorerBinding>inflateInternal(inflater, R.layout.fragment_intent_explorer, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIntentExplorerBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentIntentExplorerBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_intent_explorer);
    }
}
