/*
 * Abstract binding for recycler_item_popup_app. It holds a plain View, iconMaskView, next to an
 * ImageView and a TextView. Its inflate and bind factories pass this layout id and
 * DataBindingUtil's default component to ViewDataBinding, and a subclass supplies the three views
 * through the protected constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemPopupAppBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get no ImageView or TextView methods on it.
     */
    @NonNull
    public final View iconMaskView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order is iconMaskView, iconView, titleView; subclasses must pass their slots in
     * that sequence.
     */
    protected RecyclerItemPopupAppBinding(Object _bindingComponent, View _root, int _localFieldCount, View iconMaskView, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconMaskView = iconMaskView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * attachToRoot true adds the item to root; false keeps root only for layout params.
     */
    @NonNull
    public static RecyclerItemPopupAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemPopupAppBinding>inflateInternal(inflater, R.layout.recycler_item_popup_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPopupAppBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemPopupAppBinding>inflateInternal(inflater, R.layout.recycler_item_popup_app, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static RecyclerItemPopupAppBinding bind(@NonNull View view) {
        return (RecyclerItemPopupAppBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_popup_app);
    }
}
