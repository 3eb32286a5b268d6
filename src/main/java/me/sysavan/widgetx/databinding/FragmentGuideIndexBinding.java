/*
 * Binding type for fragment_guide_index, which exposes no view fields. It offers only static
 * factories that inflate the layout or bind an existing view with the default component.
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
 * Binding for fragment_guide_index.
 */
public abstract class FragmentGuideIndexBinding extends ViewDataBinding {

    /**
     * No view arguments; the subclass resolves just the root.
     */
    public FragmentGuideIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentGuideIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's XML layout params are ignored until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentGuideIndexBinding>inflateInternal(inflater, R.layout.fragment_guide_index, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGuideIndexBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating anew.
        return ViewDataBinding.<FragmentGuideIndexBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guide_index);
    }
}
