/*
 * Abstract binding for recycler_item_image_card that keeps the layout's one named view, ivPreview,
 * in a final field. Its inflate and bind factories each pass that layout id and DataBindingUtil's
 * default component to ViewDataBinding.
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

public abstract class RecyclerItemImageCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPreview;

    /**
     * Subclasses pass the mapped ImageView here after the base class records the component, the
     * root and the watched-observable count.
     */
    protected RecyclerItemImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
    }

    /**
     * When attachToRoot is true the card is added to root; when false, root only supplies layout
     * params.
     */
    @NonNull
    public static RecyclerItemImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemImageCardBinding>inflateInternal(inflater, R.layout.recycler_item_image_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching.
        return ViewDataBinding.<RecyclerItemImageCardBinding>inflateInternal(inflater, R.layout.recycler_item_image_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static RecyclerItemImageCardBinding bind(@NonNull View view) {
        return (RecyclerItemImageCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_image_card);
    }
}
