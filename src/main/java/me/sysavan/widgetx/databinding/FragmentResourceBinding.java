/*
 * Holds the toolbar, tab strip and ViewPager2 of the fragment_resource layout. Static factories
 * inflate or bind it through the default binding component. Nothing in it is bindable.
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

public abstract class FragmentResourceBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Protected, so instances come from the factories or a subclass. The three views arrive
     * already resolved and are only stored.
     */
    protected FragmentResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged.
        return ViewDataBinding.<FragmentResourceBinding>inflateInternal(inflater, R.layout.fragment_resource, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentResourceBinding>inflateInternal(inflater, R.layout.fragment_resource, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentResourceBinding bind(@NonNull View view) {
        // Casts the untyped result of the base bind to this type.
        return (FragmentResourceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_resource);
    }
}
