/*
 * Abstract binding for recycler_item_popup that holds a single IconGridView in a final field. The
 * inflate and bind factories connect it to that layout id through ViewDataBinding with
 * DataBindingUtil's default component.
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
import me.sysavan.widgetx.view.IconGridView;

public abstract class RecyclerItemPopupBinding extends ViewDataBinding {
    @NonNull
    public final IconGridView iconGridView;

    /**
     * The subclass passes the mapped IconGridView after the base class records the component, the
     * root and the observable count.
     */
    protected RecyclerItemPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, IconGridView iconGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconGridView = iconGridView;
    }

    /**
     * With attachToRoot false, root only lends layout params and does not receive the view.
     */
    @NonNull
    public static RecyclerItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemPopupBinding>inflateInternal(inflater, R.layout.recycler_item_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return ViewDataBinding.<RecyclerItemPopupBinding>inflateInternal(inflater, R.layout.recycler_item_popup, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an inflated view of this layout and casts the result to this type.
     */
    public static RecyclerItemPopupBinding bind(@NonNull View view) {
        return (RecyclerItemPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_popup);
    }
}
