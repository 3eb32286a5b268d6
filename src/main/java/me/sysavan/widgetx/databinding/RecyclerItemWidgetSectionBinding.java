/*
 * Abstract binding for the section-title row layout, exposing its title TextView. Every static
 * factory passes that layout id to ViewDataBinding.inflateInternal or bind. The factories without
 * a component argument supply DataBindingUtil's default component. The returned object is cast to
 * this type, which relies on the layout being mapped to this binding class.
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

public abstract class RecyclerItemWidgetSectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observed fields; the concrete subclass passes 0.
     */
    public RecyclerItemWidgetSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @Deprecated
    @NonNull
    public static RecyclerItemWidgetSectionBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned view is detached and has no
        // parent-based layout params.
        return (RecyclerItemWidgetSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_widget_section, null, false, component);
    }

    @NonNull
    public static RecyclerItemWidgetSectionBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemWidgetSectionBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerItemWidgetSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_widget_section, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemWidgetSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list's parent with attachToRoot false gives the row parent-sized layout
        // params but leaves attaching to the caller.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemWidgetSectionBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemWidgetSectionBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (RecyclerItemWidgetSectionBinding)bind(component, view, R.layout.recycler_item_widget_section);
    }
}
