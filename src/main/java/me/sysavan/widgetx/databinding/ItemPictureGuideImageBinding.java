/*
 * Gives typed access to the single image view of the picture guide item layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a
 * view tree that already exists. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones that take it. The concrete instance comes back from the
 * base library and is cast to this type, and the subclass constructor fills ivImage.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class ItemPictureGuideImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    public ItemPictureGuideImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here from the subclass's mapped slot, and never reassigned, since the field is
        // final.
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemPictureGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result's root is not attached, so the caller must add it to a view
        // group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPictureGuideImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPictureGuideImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPictureGuideImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_picture_guide_image, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPictureGuideImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated tree is added to root, and the binding is
        // still returned.
        return (ItemPictureGuideImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_picture_guide_image, root, attachToParent, bindingComponent);
    }

    public static ItemPictureGuideImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPictureGuideImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_picture_guide_image; a binding of another type
        // fails with ClassCastException.
        return (ItemPictureGuideImageBinding) bind(bindingComponent, view, R.layout.item_picture_guide_image);
    }
}
