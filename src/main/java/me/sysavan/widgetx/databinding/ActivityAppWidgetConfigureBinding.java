/*
 * Typed access to the widget configuration screen layout, exposing its bottom app bar, template
 * button, two FrameLayouts named cover and main, and the tab layout as final fields. The static
 * inflate overloads all end in inflateInternal with activity_app_widget_configure, and those that
 * take no component fall back to DataBindingUtil's default. bind wraps an already inflated view of
 * the same layout. A subclass fills the fields through the constructor, which forwards the binding
 * component, root and observed field count to ViewDataBinding.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class ActivityAppWidgetConfigureBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnTemplate;
    @NonNull
    public final FrameLayout cover;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabsLayout;

    /**
     * Fields are assigned once here and, being final, cannot be swapped later. Null arguments are
     * stored as they are.
     */
    public ActivityAppWidgetConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                com.google.android.material.bottomappbar.BottomAppBar bottomAppBar, com.google.android.material.button.MaterialButton btnTemplate, FrameLayout cover, FrameLayout main, com.google.android.material.tabs.TabLayout tabsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAppBar = bottomAppBar;
        this.btnTemplate = btnTemplate;
        this.cover = cover;
        this.main = main;
        this.tabsLayout = tabsLayout;
    }

    @NonNull
    public static ActivityAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppWidgetConfigureBinding>inflateInternal(inflater, R.layout.activity_app_widget_configure, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned binding's root view is in no hierarchy until
        // the caller adds it.
        return ViewDataBinding.<ActivityAppWidgetConfigureBinding>inflateInternal(inflater, R.layout.activity_app_widget_configure, null, false, component);
    }
    public static ActivityAppWidgetConfigureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAppWidgetConfigureBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppWidgetConfigureBinding)bind(component, view, R.layout.activity_app_widget_configure);
    }
}
