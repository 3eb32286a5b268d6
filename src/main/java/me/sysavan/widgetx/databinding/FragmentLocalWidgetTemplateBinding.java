/*
 * Abstract binding for the local template screen, holding a RecyclerView list and a
 * ContentLoadingProgressBar that the concrete subclass supplies from its mapped views. Callers
 * obtain it by inflating the layout or by binding an existing root, and both paths use the default
 * binding component.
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

/**
 * Binding for the local template list.
 */
public abstract class FragmentLocalWidgetTemplateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loading;

    /**
     * The subclass constructor passes in the two views, which are stored once; the fields are
     * final, so they cannot be swapped later.
     */
    public FragmentLocalWidgetTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list,
            androidx.core.widget.ContentLoadingProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loading = loading;
    }

    @NonNull
    public static FragmentLocalWidgetTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, attaching the root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalWidgetTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentLocalWidgetTemplateBinding>inflateInternal(inflater, R.layout.fragment_local_widget_template, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocalWidgetTemplateBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentLocalWidgetTemplateBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_local_widget_template);
    }
}
