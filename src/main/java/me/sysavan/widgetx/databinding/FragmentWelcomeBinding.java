/*
 * Base type for the welcome layout binding, which exposes no views: both inflate overloads go
 * through inflateInternal with fragment_welcome and the default component, and bind attaches to an
 * already inflated view.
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

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand for inflating with no parent and no attachment, leaving the caller to add the
     * returned root view.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view comes from fragment_welcome, the layout id passed to the lookup.
     */
    public static FragmentWelcomeBinding bind(@NonNull View view) {
        return (FragmentWelcomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_welcome);
    }
}
