/*
 * Declares the binding for the fake icon widget adjust layout, exposing its recycler view and
 * toolbar as final fields filled by a subclass constructor. Overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated overloads, which work on the
 * fragment_fake_icon_widget_adjust layout resource.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFakeIconWidgetAdjustBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public FragmentFakeIconWidgetAdjustBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        // The observed-field count goes straight to the base class, and the two views are stored
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentFakeIconWidgetAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; root and attachToRoot
        // keep their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFakeIconWidgetAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must place the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFakeIconWidgetAdjustBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFakeIconWidgetAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Each inflate chain ends in inflateInternal with this layout's resource id and returns
        // the matching binding type.
        return ViewDataBinding.<FragmentFakeIconWidgetAdjustBinding>inflateInternal(inflater, me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget_adjust, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFakeIconWidgetAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentFakeIconWidgetAdjustBinding>inflateInternal(inflater, me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget_adjust, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFakeIconWidgetAdjustBinding bind(@NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds an existing view tree of this layout instead of inflating a new one.
        return bind(component, view, me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget_adjust);
    }
}
