/*
 * Exposes the popup item's card and image views as final fields, with no binding variables. The
 * static inflate and bind methods build instances through the data binding library's default
 * component and the recycler_item_add_popup resource.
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

import com.google.android.material.card.MaterialCardView;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemAddPopupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageView;

    /**
     * Assigns both views exactly as given; the local field count is passed straight to
     * ViewDataBinding.
     */
    protected RecyclerItemAddPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @NonNull
    public static RecyclerItemAddPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated card is added to root; otherwise it is returned for
        // the caller to place.
        return ViewDataBinding.<RecyclerItemAddPopupBinding>inflateInternal(inflater, R.layout.recycler_item_add_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemAddPopupBinding>inflateInternal(inflater, R.layout.recycler_item_add_popup, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAddPopupBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from recycler_item_add_popup.
        return (RecyclerItemAddPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_add_popup);
    }
}
