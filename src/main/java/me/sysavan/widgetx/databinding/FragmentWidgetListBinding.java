/*
 * Base binding for the widget list layout, exposing a RecyclerView, a ContentLoadingProgressBar
 * and a SwipeRefreshLayout as final fields set once by the constructor. The static inflate
 * overloads and bind all resolve through the default component with fragment_widget_list, and the
 * subclass supplies the view references it pulls from the mapped array.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentWidgetListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected FragmentWidgetListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, ContentLoadingProgressBar loadingBar, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loadingBar = loadingBar;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWidgetListBinding>inflateInternal(inflater, R.layout.fragment_widget_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so the caller decides where the root view goes.
     */
    @NonNull
    public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentWidgetListBinding>inflateInternal(inflater, R.layout.fragment_widget_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWidgetListBinding bind(@NonNull View view) {
        return (FragmentWidgetListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_widget_list);
    }
}
