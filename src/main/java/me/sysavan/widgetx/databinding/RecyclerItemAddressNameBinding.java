/*
 * Exposes the address name item's single text view, nameText, with no binding variables. The
 * static inflate and bind methods produce instances through the default data binding component and
 * the recycler_item_address_name resource.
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

public abstract class RecyclerItemAddressNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    /**
     * Stores the text view passed by the subclass; the local field count goes straight to
     * ViewDataBinding.
     */
    protected RecyclerItemAddressNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    @NonNull
    public static RecyclerItemAddressNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view stays unattached while root can still supply layout
        // parameters.
        return ViewDataBinding.<RecyclerItemAddressNameBinding>inflateInternal(inflater, R.layout.recycler_item_address_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemAddressNameBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemAddressNameBinding>inflateInternal(inflater, R.layout.recycler_item_address_name, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAddressNameBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from recycler_item_address_name.
        return (RecyclerItemAddressNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_address_name);
    }
}
