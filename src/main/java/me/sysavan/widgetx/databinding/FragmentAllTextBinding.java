/*
 * Wraps fragment_all_text and exposes its RecyclerView, which the concrete subclass sets. inflate
 * and bind obtain the binding through ViewDataBinding with the default binding component.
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
 * Binding for the all-text list.
 */
public abstract class FragmentAllTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The only view parameter is the RecyclerView; the root needs none.
     */
    public FragmentAllTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAllTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view, which the caller must attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentAllTextBinding>inflateInternal(inflater, R.layout.fragment_all_text, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAllTextBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_all_text.
        return ViewDataBinding.<FragmentAllTextBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_all_text);
    }
}
