/*
 * Gives typed access to the promotion list item's views: the time, title, "new" and status text
 * views, each held in a final field. Callers either inflate the layout with one of the two inflate
 * overloads or wrap an already inflated view with bind. All three paths go through the library's
 * default binding component, and the concrete subclass fills the fields from its constructor.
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

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemPromotionBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvStatus;

    /**
     * The views are already located by the subclass before this runs, so each field is assigned
     * once and never looked up again.
     */
    protected RecyclerItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeLabel, TextView titleLabel, TextView tvNew, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeLabel = timeLabel;
        this.titleLabel = titleLabel;
        this.tvNew = tvNew;
        this.tvStatus = tvStatus;
    }

    /**
     * With attachToRoot false, the new view is created but not added to root. A list adapter
     * passes false because the list attaches the item itself.
     */
    @NonNull
    public static RecyclerItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemPromotionBinding>inflateInternal(inflater, R.layout.recycler_item_promotion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<RecyclerItemPromotionBinding>inflateInternal(inflater, R.layout.recycler_item_promotion, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for the view, so the view must
     * come from this layout.
     */
    public static RecyclerItemPromotionBinding bind(@NonNull View view) {
        return (RecyclerItemPromotionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_promotion);
    }
}
