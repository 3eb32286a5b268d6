/*
 * Holds the toolbar and the included index-layout binding of the fragment_quickly_not_installed
 * layout. Static factories inflate or bind it through the default binding component.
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

import me.sysavan.leafwidget.R;

public abstract class FragmentQuicklyNotInstalledBinding extends ViewDataBinding {
    @NonNull
    public final LayoutQuicklyIndexBinding layout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected, so instances come from the static factories or a subclass. Both references arrive
     * already resolved.
     */
    protected FragmentQuicklyNotInstalledBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutQuicklyIndexBinding layout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentQuicklyNotInstalledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through. Both inflate overloads use the same layout id and
        // the default component.
        return ViewDataBinding.<FragmentQuicklyNotInstalledBinding>inflateInternal(inflater, R.layout.fragment_quickly_not_installed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuicklyNotInstalledBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument form with no parent and no attachment.
        return ViewDataBinding.<FragmentQuicklyNotInstalledBinding>inflateInternal(inflater, R.layout.fragment_quickly_not_installed, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuicklyNotInstalledBinding bind(@NonNull View view) {
        // Casts the untyped result of the base bind to this type.
        return (FragmentQuicklyNotInstalledBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_quickly_not_installed);
    }
}
