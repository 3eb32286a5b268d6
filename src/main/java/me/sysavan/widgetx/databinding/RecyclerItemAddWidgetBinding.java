/*
 * Wraps the add widget item layout, which exposes no views or variables through the binding, so
 * only the root view is reachable, through getRoot. Instances come from the static inflate and
 * bind methods using the default component and the recycler_item_add_widget resource.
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

public abstract class RecyclerItemAddWidgetBinding extends ViewDataBinding {
    /**
     * Only forwards the component, root and field count to ViewDataBinding, since there are no
     * view fields to fill.
     */
    protected RecyclerItemAddWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecyclerItemAddWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates recycler_item_add_widget under root, attaching the view to it only when
        // attachToRoot is true.
        return ViewDataBinding.<RecyclerItemAddWidgetBinding>inflateInternal(inflater, R.layout.recycler_item_add_widget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemAddWidgetBinding>inflateInternal(inflater, R.layout.recycler_item_add_widget, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAddWidgetBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from recycler_item_add_widget.
        return (RecyclerItemAddWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_add_widget);
    }
}
