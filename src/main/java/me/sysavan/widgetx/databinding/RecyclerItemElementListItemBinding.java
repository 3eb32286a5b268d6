/*
 * Typed holder for the views of recycler_item_element_list_item: a check box, two image views (one
 * named dragButton), and a title text view. Instances come from the inflate overloads, which build
 * a new tree from the layout resource, or from bind on a view already inflated from that layout.
 * All three entry points use the default binding component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemElementListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    /**
     * Declared as an ImageView even though its name says button; click handling has to be attached
     * to it by the caller.
     */
    @NonNull
    public final ImageView dragButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * A subclass must pass the two ImageViews in this order (dragButton, then imageView); swapping
     * them would compile but give each field the other view.
     */
    protected RecyclerItemElementListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ImageView dragButton, ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.dragButton = dragButton;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemElementListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemElementListItemBinding>inflateInternal(inflater, R.layout.recycler_item_element_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static RecyclerItemElementListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemElementListItemBinding>inflateInternal(inflater, R.layout.recycler_item_element_list_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_element_list_item, because the cast
     * expects the binding type tied to that layout id.
     */
    public static RecyclerItemElementListItemBinding bind(@NonNull View view) {
        return (RecyclerItemElementListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_element_list_item);
    }
}
