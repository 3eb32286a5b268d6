/*
 * Binding for the typeface list item, which exposes its single TextView as the text field. inflate
 * creates the item from its layout resource, bind adopts a view that is already inflated, and the
 * concrete subclass fills text through the constructor.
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

public abstract class RecyclerItemTypefaceBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * Stores the one view the subclass has already located.
     */
    protected RecyclerItemTypefaceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static RecyclerItemTypefaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemTypefaceBinding>inflateInternal(inflater, R.layout.recycler_item_typeface, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the item with no parent and without attaching it.
        return ViewDataBinding.<RecyclerItemTypefaceBinding>inflateInternal(inflater, R.layout.recycler_item_typeface, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemTypefaceBinding bind(@NonNull View view) {
        // Builds the binding for an existing item view.
        return (RecyclerItemTypefaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_typeface);
    }
}
