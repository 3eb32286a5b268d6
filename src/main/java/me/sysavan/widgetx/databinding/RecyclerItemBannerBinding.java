/*
 * Exposes the banner item's message text and its left and right buttons as final fields, without
 * binding variables. Instances are created by the static inflate and bind methods, which use the
 * data binding library's default component and the recycler_item_banner resource.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemBannerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnLeft;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton rightButton;

    /**
     * Stores the three views in the order the subclass passes them; the local field count goes
     * straight to ViewDataBinding.
     */
    protected RecyclerItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnLeft, TextView messageText, MaterialButton rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.messageText = messageText;
        this.rightButton = rightButton;
    }

    @NonNull
    public static RecyclerItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates recycler_item_banner under root, adding the view to it only when attachToRoot
        // is true.
        return ViewDataBinding.<RecyclerItemBannerBinding>inflateInternal(inflater, R.layout.recycler_item_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemBannerBinding>inflateInternal(inflater, R.layout.recycler_item_banner, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemBannerBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from recycler_item_banner.
        return (RecyclerItemBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_banner);
    }
}
