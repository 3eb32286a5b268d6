/*
 * Holds the import button and text view of the recycler_item_kwgt_import list item and supplies
 * static factories for that layout. Inflating goes through ViewDataBinding.inflateInternal, and
 * binding an existing view goes through ViewDataBinding.bind. The variants without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemKwgtImportBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton mbImport;

    @NonNull
    public final TextView tv;

    /**
     * Stores views the subclass has already located. _localFieldCount goes to the base class,
     * which sizes its observable-field tracking from it.
     */
    public RecyclerItemKwgtImportBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, MaterialButton mbImport, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mbImport = mbImport;
        this.tv = tv;
    }

    @NonNull
    @Deprecated
    public static RecyclerItemKwgtImportBinding inflateInRoot(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemKwgtImportBinding>inflateInternal(inflater, R.layout.recycler_item_kwgt_import, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemKwgtImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated inflateInRoot with the default component, leaving root and
        // attachToRoot as given.
        return inflateInRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemKwgtImportBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root view is not added to any
        // ViewGroup.
        return ViewDataBinding.<RecyclerItemKwgtImportBinding>inflateInternal(inflater, R.layout.recycler_item_kwgt_import, null, false, component);
    }

    @NonNull
    public static RecyclerItemKwgtImportBinding inflateDetachedDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemKwgtImportBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerItemKwgtImportBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_kwgt_import);
    }

    public static RecyclerItemKwgtImportBinding bindDefault(@NonNull View view) {
        // Resolves the binding for a view that already holds this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
