/*
 * Base binding for layout_empty_view, which exposes no views, so it holds only what
 * ViewDataBinding keeps. Both inflate overloads route through inflateInternal with that layout and
 * the default component, and bind wraps an already inflated view.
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

public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
    protected LayoutEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, leaving placement to the caller.
     */
    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from layout_empty_view.
     */
    public static LayoutEmptyViewBinding bind(@NonNull View view) {
        return (LayoutEmptyViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty_view);
    }
}
