/*
 * Holds the bottom navigation and the frame container of the fragment_main layout. Static
 * factories inflate or bind that layout through the default binding component. The layout has no
 * bindable values.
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
 * Binding for the main page: the tab container and the bottom navigation.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.FrameLayout fragment;

    /**
     * The view arguments arrive already resolved from the inflated layout and are only stored.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
            android.widget.FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragment = fragment;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated fragment_main view instead of inflating one.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentMainBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
    }
}
