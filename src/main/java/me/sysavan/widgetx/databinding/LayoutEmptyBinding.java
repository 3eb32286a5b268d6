/*
 * Base binding for the empty-state layout, exposing a MaterialButton, an ImageView and a title
 * TextView as final fields that the subclass fills. The static inflate overloads and bind all go
 * through the default component with layout_empty.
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

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btn;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView titleView;

    /**
     * Views are stored as passed; the subclass casts them from its slots, and the fields never
     * change afterwards.
     */
    protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn, ImageView iv, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.iv = iv;
        this.titleView = titleView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the three-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only when the view was inflated from layout_empty.
     */
    public static LayoutEmptyBinding bind(@NonNull View view) {
        return (LayoutEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty);
    }
}
