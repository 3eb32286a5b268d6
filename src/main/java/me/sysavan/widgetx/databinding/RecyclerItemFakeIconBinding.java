/*
 * Typed holder for recycler_item_fake_icon, exposing an ImageView field named iv and a label text
 * view. The inflate overloads build a new tree from the layout resource, and bind wraps a view
 * already inflated from it. All three entry points use the default binding component, and each
 * returned binding's fields refer to views inside its own root.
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

public abstract class RecyclerItemFakeIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView labelView;

    /**
     * A subclass must pass the ImageView first and the label second; the distinct types mean a
     * swap would not compile.
     */
    protected RecyclerItemFakeIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.labelView = labelView;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemFakeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemFakeIconBinding>inflateInternal(inflater, R.layout.recycler_item_fake_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root.
     */
    @NonNull
    public static RecyclerItemFakeIconBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemFakeIconBinding>inflateInternal(inflater, R.layout.recycler_item_fake_icon, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_fake_icon, because the cast expects the
     * binding type tied to that layout id.
     */
    public static RecyclerItemFakeIconBinding bind(@NonNull View view) {
        return (RecyclerItemFakeIconBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_fake_icon);
    }
}
