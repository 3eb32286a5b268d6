/*
 * Holds the list and toolbar of the music image layout and gives static factories for them. Each
 * inflate overload ends in inflateInternal with the music image layout id, and each bind overload
 * ends in the base bind for a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public abstract class FragmentMusicImageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Called from a subclass once mapBindings has found the views. The RecyclerView and Toolbar
     * are stored as final fields for the life of the binding.
     */
    public FragmentMusicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView rvList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.toolbar = toolbar;
    }



    @NonNull
    public static FragmentMusicImageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMusicImageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return (FragmentMusicImageBinding) inflateInternal(inflater, R.layout.fragment_music_image,
                root, attachToRoot, component);
    }


    @NonNull
    public static FragmentMusicImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMusicImageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // With no parent given, null and false are passed, so the returned root stays detached
        // until the caller adds it.
        return (FragmentMusicImageBinding) inflateInternal(inflater, R.layout.fragment_music_image,
                null, false, component);
    }

    public static FragmentMusicImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicImageBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The cast relies on the view being inflated from fragment_music_image, whose id is passed
        // to the base bind.
        return (FragmentMusicImageBinding) bind(component, view, R.layout.fragment_music_image);
    }
}
