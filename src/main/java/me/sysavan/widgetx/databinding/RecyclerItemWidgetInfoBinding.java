/*
 * Gives typed access to the widget info list item, whose root is a MaterialCardView exposed as
 * card next to an image, a title and content text. inflate and bind produce the binding through
 * the default component. Here the root itself is a public field, so callers can reach the card
 * directly.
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

import com.google.android.material.card.MaterialCardView;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemWidgetInfoBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView title;

    /**
     * card holds the root view, so it is the same view the base class keeps as the root.
     */
    protected RecyclerItemWidgetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, TextView content, ImageView iv, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.content = content;
        this.iv = iv;
        this.title = title;
    }

    @NonNull
    public static RecyclerItemWidgetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new card is added to root straight away.
        return ViewDataBinding.<RecyclerItemWidgetInfoBinding>inflateInternal(inflater, R.layout.recycler_item_widget_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemWidgetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the card detached, with a null parent.
        return ViewDataBinding.<RecyclerItemWidgetInfoBinding>inflateInternal(inflater, R.layout.recycler_item_widget_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemWidgetInfoBinding bind(@NonNull View view) {
        // Adopts a card already inflated from this layout.
        return (RecyclerItemWidgetInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_widget_info);
    }
}
