/*
 * Abstract data-binding holder for the fragment_origin_image_view layout, exposing its delete
 * button, PhotoView and toolbar as final fields set once in the constructor. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * in its place. FragmentOriginImageViewBindingImpl is the subclass that looks up the three views
 * and hands them to the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import me.sysavan.leafwidget.R;

public abstract class FragmentOriginImageViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibDelete;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes straight to ViewDataBinding; FragmentOriginImageViewBindingImpl passes
     * 0 because this layout observes no fields.
     */
    public FragmentOriginImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageButton ibDelete, PhotoView photoView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibDelete = ibDelete;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentOriginImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOriginImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned binding's root is
        // detached and the caller must add it to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_origin_image_view, null, false, component);
    }

    @NonNull
    public static FragmentOriginImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOriginImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_origin_image_view, root, attachToRoot, component);
    }

    public static FragmentOriginImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOriginImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the view is
        // expected to come from fragment_origin_image_view.
        return ViewDataBinding.bind(component, view, R.layout.fragment_origin_image_view);
    }

}
