/*
 * Data-binding class for the recycler_item_widget_preview layout, giving access to its single
 * ImageView as iv. Both inflate overloads build the view from that layout through
 * ViewDataBinding.inflateInternal with the default binding component. bind wraps a view that was
 * already inflated from the same layout.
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

public abstract class RecyclerItemWidgetPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;

    /**
     * The generated implementation calls this with the root view and the ImageView it found in it;
     * iv is final, so it keeps that view for the binding's life.
     */
    protected RecyclerItemWidgetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }

    @NonNull
    public static RecyclerItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root. root may be null, and then the
        // caller must attach the returned root view itself.
        return ViewDataBinding.<RecyclerItemWidgetPreviewBinding>inflateInternal(inflater, R.layout.recycler_item_widget_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places the root view, as a
        // RecyclerView adapter does.
        return ViewDataBinding.<RecyclerItemWidgetPreviewBinding>inflateInternal(inflater, R.layout.recycler_item_widget_preview, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemWidgetPreviewBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from recycler_item_widget_preview.
        return (RecyclerItemWidgetPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_widget_preview);
    }
}
