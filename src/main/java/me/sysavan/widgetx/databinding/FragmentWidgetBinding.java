/*
 * Base binding for the widget layout, holding its tab strip, toolbar and ViewPager2 as final
 * fields that the subclass fills from the mapped view array. Callers get an instance through the
 * two inflate overloads, which pass fragment_widget and the default component to inflateInternal,
 * or through bind on a view inflated earlier.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentWidgetBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabsLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The view arguments arrive already cast by the subclass; this constructor only stores them
     * after the parent setup.
     */
    protected FragmentWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabsLayout, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWidgetBinding>inflateInternal(inflater, R.layout.fragment_widget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentWidgetBinding>inflateInternal(inflater, R.layout.fragment_widget, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casting is only valid when the view was inflated from fragment_widget.
     */
    public static FragmentWidgetBinding bind(@NonNull View view) {
        return (FragmentWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_widget);
    }
}
