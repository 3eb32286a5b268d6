/*
 * Holds the list, loading indicator and toolbar of the my-share layout, and gives static factories
 * for them. Each inflate overload ends in inflateInternal with the my-share layout id, and each
 * bind overload ends in the base bind for a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public abstract class FragmentMyShareBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ContentLoadingProgressBar loading;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Called from a subclass after the views are located. The list, loading bar and toolbar are
     * stored as final fields, so they stay fixed for the life of the binding.
     */
    public FragmentMyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView list, ContentLoadingProgressBar loading, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loading = loading;
        this.toolbar = toolbar;
    }



    @NonNull
    public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return (FragmentMyShareBinding) inflateInternal(inflater, R.layout.fragment_my_share,
                root, attachToRoot, component);
    }


    @NonNull
    public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With no parent given, null and false are passed, so the inflated root stays detached
        // until the caller adds it.
        return (FragmentMyShareBinding) inflateInternal(inflater, R.layout.fragment_my_share,
                null, false, component);
    }

    public static FragmentMyShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyShareBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The cast relies on the view coming from fragment_my_share, whose layout id is passed to
        // the base bind.
        return (FragmentMyShareBinding) bind(component, view, R.layout.fragment_my_share);
    }
}
