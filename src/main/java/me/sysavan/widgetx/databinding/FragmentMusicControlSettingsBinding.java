/*
 * Holds the two text views of the music control settings layout and gives static factories for
 * them. Each inflate overload ends in inflateInternal with the music control settings layout id,
 * and each bind overload ends in the base bind for a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentMusicControlSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPackageSet;

    @NonNull
    public final TextView tvPermissionSet;

    /**
     * Called from a subclass once the views have been found. The two text views are stored as
     * final fields, so they cannot change for the life of the binding.
     */
    public FragmentMusicControlSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView tvPackageSet, TextView tvPermissionSet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPackageSet = tvPackageSet;
        this.tvPermissionSet = tvPermissionSet;
    }



    @NonNull
    public static FragmentMusicControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters and the new view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMusicControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        return (FragmentMusicControlSettingsBinding) inflateInternal(inflater, R.layout.fragment_music_control_settings,
                root, attachToRoot, component);
    }


    @NonNull
    public static FragmentMusicControlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMusicControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // The overloads with no parent pass null and false, so the inflated view stays detached
        // until the caller adds it.
        return (FragmentMusicControlSettingsBinding) inflateInternal(inflater, R.layout.fragment_music_control_settings,
                null, false, component);
    }

    public static FragmentMusicControlSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicControlSettingsBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast assumes the view's layout is fragment_music_control_settings, whose id is
        // passed along here.
        return (FragmentMusicControlSettingsBinding)bind(component, view, R.layout.fragment_music_control_settings);
    }
}
