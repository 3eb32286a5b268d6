/*
 * Gives typed access to the image selector list item: its image button and its preview image view.
 * The inflate overloads create the layout and bind wraps an existing view. Each resolves the
 * concrete binding through the default binding component, which then fills the two final fields.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemSelectorImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView ivPreview;

    /**
     * The subclass locates both views before this runs; the base class only stores them.
     */
    protected RecyclerItemSelectorImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, ImageView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.ivPreview = ivPreview;
    }

    @NonNull
    public static RecyclerItemSelectorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemSelectorImageBinding>inflateInternal(inflater, R.layout.recycler_item_selector_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemSelectorImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is created detached, with no
        // parent.
        return ViewDataBinding.<RecyclerItemSelectorImageBinding>inflateInternal(inflater, R.layout.recycler_item_selector_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses the views of an item that is already inflated instead of inflating it again.
     */
    public static RecyclerItemSelectorImageBinding bind(@NonNull View view) {
        return (RecyclerItemSelectorImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_selector_image);
    }
}
