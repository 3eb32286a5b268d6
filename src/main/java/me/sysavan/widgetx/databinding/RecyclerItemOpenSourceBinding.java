/*
 * Abstract binding for recycler_item_open_source that holds two TextViews, contentView and
 * titleView, in final fields. The inflate and bind factories tie it to that layout id through
 * ViewDataBinding and DataBindingUtil's default component.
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

public abstract class RecyclerItemOpenSourceBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    /**
     * contentView comes before titleView here, so subclasses must pass them in that order whatever
     * slots the views hold.
     */
    protected RecyclerItemOpenSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
    }

    /**
     * With attachToRoot false the result is not added to root, which only supplies layout params.
     */
    @NonNull
    public static RecyclerItemOpenSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemOpenSourceBinding>inflateInternal(inflater, R.layout.recycler_item_open_source, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return ViewDataBinding.<RecyclerItemOpenSourceBinding>inflateInternal(inflater, R.layout.recycler_item_open_source, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static RecyclerItemOpenSourceBinding bind(@NonNull View view) {
        return (RecyclerItemOpenSourceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_open_source);
    }
}
