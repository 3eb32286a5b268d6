/*
 * Abstract binding for the recycler_item_grid_image layout that holds four of its child views in
 * final fields and offers static factories to inflate the layout or wrap a view already inflated
 * from it. Each factory passes this layout id and DataBindingUtil's default component to
 * ViewDataBinding, which returns a concrete subclass such as RecyclerItemGridImageBindingImpl.
 * That subclass supplies the views through the protected constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemGridImageBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelected;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final FrameLayout layoutCheckable;

    @NonNull
    public final FrameLayout layoutSelect;

    /**
     * Argument order is the contract with subclasses, which pass the mapped views in exactly this
     * sequence. The base class first records the component, the root and the count of watched
     * observables.
     */
    protected RecyclerItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelected, ImageView ivPreview, FrameLayout layoutCheckable, FrameLayout layoutSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = cbSelected;
        this.ivPreview = ivPreview;
        this.layoutCheckable = layoutCheckable;
        this.layoutSelect = layoutSelect;
    }

    /**
     * With attachToRoot false, root only lends layout params; with true, the item is added to
     * root.
     */
    @NonNull
    public static RecyclerItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemGridImageBinding>inflateInternal(inflater, R.layout.recycler_item_grid_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view has no parent layout params until it is added to a
     * container.
     */
    @NonNull
    public static RecyclerItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemGridImageBinding>inflateInternal(inflater, R.layout.recycler_item_grid_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast to this type because this layout id is requested.
     */
    public static RecyclerItemGridImageBinding bind(@NonNull View view) {
        return (RecyclerItemGridImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_grid_image);
    }
}
