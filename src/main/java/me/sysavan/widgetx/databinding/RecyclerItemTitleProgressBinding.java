/*
 * Binding for the title-progress list item. No child view is mapped, so the class exposes no view
 * fields, only the inflate and bind entry points and the root view held by the base class.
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

public abstract class RecyclerItemTitleProgressBinding extends ViewDataBinding {
    /**
     * Only the shared binding state is set up; there are no view fields to assign.
     */
    protected RecyclerItemTitleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecyclerItemTitleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemTitleProgressBinding>inflateInternal(inflater, R.layout.recycler_item_title_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemTitleProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the item detached from any parent.
        return ViewDataBinding.<RecyclerItemTitleProgressBinding>inflateInternal(inflater, R.layout.recycler_item_title_progress, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemTitleProgressBinding bind(@NonNull View view) {
        // Adopts a view already inflated from this layout.
        return (RecyclerItemTitleProgressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_title_progress);
    }
}
