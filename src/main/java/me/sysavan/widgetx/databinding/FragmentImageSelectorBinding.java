/*
 * Abstract binding for the image selector layout, which exposes no child views and no variables.
 * Callers either inflate the layout through it or attach it to an already inflated view with bind,
 * and both paths use the default binding component.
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
 * Binding for fragment_image_selector.
 */
public abstract class FragmentImageSelectorBinding extends ViewDataBinding {

    public FragmentImageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns a root that is not attached
        // anywhere, so the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentImageSelectorBinding>inflateInternal(inflater, R.layout.fragment_image_selector, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImageSelectorBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentImageSelectorBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_image_selector);
    }
}
