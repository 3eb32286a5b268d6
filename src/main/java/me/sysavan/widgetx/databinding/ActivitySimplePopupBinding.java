/*
 * Typed access to the simple popup layout: a FrameLayout named layoutPopup and a RecyclerView
 * named list, both final fields set by a subclass through the constructor. All inflate overloads
 * end in inflateInternal with activity_simple_popup, and the ones without a component take
 * DataBindingUtil's default. bind attaches a binding to an existing root of that layout.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class ActivitySimplePopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout layoutPopup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Both views are stored as given; the subclass decides which found views they are.
     */
    public ActivitySimplePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         android.widget.FrameLayout layoutPopup, androidx.recyclerview.widget.RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPopup = layoutPopup;
        this.list = list;
    }

    @NonNull
    public static ActivitySimplePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToRoot false, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySimplePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySimplePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySimplePopupBinding>inflateInternal(inflater, R.layout.activity_simple_popup, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySimplePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySimplePopupBinding>inflateInternal(inflater, R.layout.activity_simple_popup, null, false, component);
    }
    public static ActivitySimplePopupBinding bind(@NonNull View view) {
        // Uses the default component and casts the base binding to this type, so view should be an
        // activity_simple_popup root.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySimplePopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySimplePopupBinding)bind(component, view, R.layout.activity_simple_popup);
    }
}
