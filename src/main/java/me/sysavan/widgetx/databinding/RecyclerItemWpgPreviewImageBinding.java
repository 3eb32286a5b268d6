/*
 * Abstract binding for the preview-image row layout, exposing its single ivPreview ImageView. Each
 * static factory passes this layout id to ViewDataBinding.inflateInternal or bind. The factories
 * without a component fill in DataBindingUtil's default component. The cast on each result relies
 * on this layout being mapped to this binding class.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemWpgPreviewImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPreview;

    /**
     * _localFieldCount is the count of observed fields, which is 0 from the concrete subclass.
     */
    public RecyclerItemWpgPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
    }

    @Deprecated
    @NonNull
    public static RecyclerItemWpgPreviewImageBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false produce a detached row with no parent-derived
        // layout params.
        return (RecyclerItemWpgPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_wpg_preview_image, null, false, component);
    }

    @NonNull
    public static RecyclerItemWpgPreviewImageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemWpgPreviewImageBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerItemWpgPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_wpg_preview_image, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemWpgPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the list container as root with attachToRoot false, so layout params come from the
        // parent but the caller does the attaching.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemWpgPreviewImageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemWpgPreviewImageBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated view of this layout rather than creating one.
        return (RecyclerItemWpgPreviewImageBinding)bind(component, view, R.layout.recycler_item_wpg_preview_image);
    }
}
