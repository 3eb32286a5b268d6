/*
 * Wraps the single text view of the recycler_item_label list item. It provides static ways to
 * inflate that layout or to bind an existing view of it. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The methods without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerItemLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * Only stores tv, so the caller must have found it already. _localFieldCount is handed to the
     * base class unchanged.
     */
    public RecyclerItemLabelBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    @Deprecated
    public static RecyclerItemLabelBinding inflateInRoot(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemLabelBinding>inflateInternal(inflater, R.layout.recycler_item_label, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemLabelBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root stands alone until the
        // caller adds it somewhere.
        return ViewDataBinding.<RecyclerItemLabelBinding>inflateInternal(inflater, R.layout.recycler_item_label, null, false, component);
    }

    @NonNull
    public static RecyclerItemLabelBinding inflateDetachedDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by layout id and casts it to this type.
        return (RecyclerItemLabelBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_label);
    }

    public static RecyclerItemLabelBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
