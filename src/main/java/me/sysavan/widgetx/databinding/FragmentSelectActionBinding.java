/*
 * Holds the floating action button, tab strip and ViewPager of the fragment_select_action layout.
 * Static factories inflate or bind it through the default binding component. No values are
 * bindable.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentSelectActionBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Protected, so instances come from the factories or a subclass. The three views arrive
     * already resolved and are only stored.
     */
    protected FragmentSelectActionBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, TabLayout tabs, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged.
        return ViewDataBinding.<FragmentSelectActionBinding>inflateInternal(inflater, R.layout.fragment_select_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places the root view.
        return ViewDataBinding.<FragmentSelectActionBinding>inflateInternal(inflater, R.layout.fragment_select_action, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectActionBinding bind(@NonNull View view) {
        // Casts the untyped result of the base bind to this type.
        return (FragmentSelectActionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_action);
    }
}
