/*
 * Gives typed access to the preview image view and delete text view of the image details list
 * item, and offers static ways to get such a binding from the recycler_item_image_details layout.
 * Every inflate variant ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind variant in ViewDataBinding.bind. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(). RecyclerItemImageDetailsBindingImpl finds the views and
 * hands them to the constructor.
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
import me.sysavan.widgetx.view.WidgetImageView;

public abstract class RecyclerItemImageDetailsBinding extends ViewDataBinding {
    @NonNull
    public final WidgetImageView ivPreview;

    @NonNull
    public final TextView tvDelete;

    /**
     * The views must already be located, because the constructor only stores them.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public RecyclerItemImageDetailsBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, WidgetImageView ivPreview, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
        this.tvDelete = tvDelete;
    }

    @NonNull
    @Deprecated
    public static RecyclerItemImageDetailsBinding inflateInRoot(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemImageDetailsBinding>inflateInternal(inflater, R.layout.recycler_item_image_details, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemImageDetailsBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a root view that is not added to any
        // ViewGroup.
        return ViewDataBinding.<RecyclerItemImageDetailsBinding>inflateInternal(inflater, R.layout.recycler_item_image_details, null, false, component);
    }

    @NonNull
    public static RecyclerItemImageDetailsBinding inflateDetachedDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemImageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the library returns for this layout id to this type.
        return (RecyclerItemImageDetailsBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_image_details);
    }

    public static RecyclerItemImageDetailsBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
