/*
 * Gives typed access to the ad holder layout's one FrameLayout field, layoutAd, with no binding
 * variables. Callers obtain it through the static inflate and bind methods, which use the data
 * binding library's default component and the recycler_item_ad_holder resource.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemAdHolderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutAd;

    protected RecyclerItemAdHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAd = layoutAd;
    }

    @NonNull
    public static RecyclerItemAdHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets it shape the view's layout parameters
        // while leaving the view unattached.
        return ViewDataBinding.<RecyclerItemAdHolderBinding>inflateInternal(inflater, R.layout.recycler_item_ad_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemAdHolderBinding>inflateInternal(inflater, R.layout.recycler_item_ad_holder, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemAdHolderBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from recycler_item_ad_holder.
        return (RecyclerItemAdHolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_ad_holder);
    }
}
