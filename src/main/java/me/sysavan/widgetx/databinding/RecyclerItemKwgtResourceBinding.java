/*
 * Holds the selection check box, preview image and text view of the recycler_item_kwgt_resource
 * list item, and builds bindings for that layout. Inflate variants end in
 * ViewDataBinding.inflateInternal and bind variants in ViewDataBinding.bind. The non-deprecated
 * variants pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take a
 * component. The subclass locates the views and passes them to the constructor, which only stores
 * them.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemKwgtResourceBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox cbSelected;

    @NonNull
    public final AppCompatImageView ivPreview;

    @NonNull
    public final TextView tv;

    /**
     * The parameter order is cbSelected, ivPreview, tv, while the subclass finds these views in
     * slots 2, 1 and 3.
     */
    public RecyclerItemKwgtResourceBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, MaterialCheckBox cbSelected, AppCompatImageView ivPreview,
                                           TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = cbSelected;
        this.ivPreview = ivPreview;
        this.tv = tv;
    }

    @NonNull
    @Deprecated
    public static RecyclerItemKwgtResourceBinding inflateInRoot(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it is the parent for layout parameters. The view is attached to it
        // only if attachToRoot is true.
        return ViewDataBinding.<RecyclerItemKwgtResourceBinding>inflateInternal(inflater, R.layout.recycler_item_kwgt_resource, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemKwgtResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemKwgtResourceBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemKwgtResourceBinding>inflateInternal(inflater, R.layout.recycler_item_kwgt_resource, null, false, component);
    }

    @NonNull
    public static RecyclerItemKwgtResourceBinding inflateDetachedDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemKwgtResourceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding looked up by layout id to this type.
        return (RecyclerItemKwgtResourceBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_kwgt_resource);
    }

    public static RecyclerItemKwgtResourceBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
