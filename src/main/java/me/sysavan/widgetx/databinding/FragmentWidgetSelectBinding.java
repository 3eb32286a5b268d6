/*
 * Base binding for the widget selection layout, whose single exposed view is a RecyclerView. The
 * inflate overloads go through inflateInternal with fragment_widget_select and the default
 * component, while bind wraps a view that already holds that layout.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public abstract class FragmentWidgetSelectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * Stores the list the subclass found at its mapped slot; the field is final and set only here.
     */
    protected FragmentWidgetSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static FragmentWidgetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWidgetSelectBinding>inflateInternal(inflater, R.layout.fragment_widget_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument overload with a null parent and attachToRoot false.
     */
    @NonNull
    public static FragmentWidgetSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentWidgetSelectBinding>inflateInternal(inflater, R.layout.fragment_widget_select, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for views inflated from fragment_widget_select.
     */
    public static FragmentWidgetSelectBinding bind(@NonNull View view) {
        return (FragmentWidgetSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_widget_select);
    }
}
