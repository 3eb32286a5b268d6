/*
 * Typed holder for recycler_item_fake_icon_text_color, exposing a FrameLayout container and a text
 * view for the color. An instance comes from an inflate overload, which builds a new tree from the
 * layout resource, or from bind on a view already inflated from that layout. Each entry point uses
 * the default binding component and returns the binding type tied to the layout id.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemFakeIconTextColorBinding extends ViewDataBinding {
    /**
     * Declared as a FrameLayout, so callers can treat it as a container for its children.
     */
    @NonNull
    public final FrameLayout layoutTextColor;

    @NonNull
    public final TextView viewColor;

    /**
     * A subclass passes the FrameLayout before the TextView; the distinct types keep the two from
     * being swapped.
     */
    protected RecyclerItemFakeIconTextColorBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutTextColor, TextView viewColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTextColor = layoutTextColor;
        this.viewColor = viewColor;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemFakeIconTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemFakeIconTextColorBinding>inflateInternal(inflater, R.layout.recycler_item_fake_icon_text_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving the caller to attach the returned root.
     */
    @NonNull
    public static RecyclerItemFakeIconTextColorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemFakeIconTextColorBinding>inflateInternal(inflater, R.layout.recycler_item_fake_icon_text_color, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_fake_icon_text_color, because the cast
     * expects the binding type tied to that layout id.
     */
    public static RecyclerItemFakeIconTextColorBinding bind(@NonNull View view) {
        return (RecyclerItemFakeIconTextColorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_fake_icon_text_color);
    }
}
