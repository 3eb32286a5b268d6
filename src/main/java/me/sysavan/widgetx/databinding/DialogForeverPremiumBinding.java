/*
 * Exposes the pay-type container and the two text views of the dialog_forever_premium layout. It
 * also provides static factories that inflate that layout or bind an existing root through
 * ViewDataBinding and the default component. The concrete subclass supplies the views once, and
 * the final fields never change after that.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the lifetime premium sheet; the pay buttons sit in layoutPayType.
 */
public abstract class DialogForeverPremiumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutPayType;
    @NonNull
    public final android.widget.TextView payCurrentText;
    @NonNull
    public final android.widget.TextView tipText;

    /**
     * Parameters are taken in the order layoutPayType, payCurrentText, tipText, and the subclass
     * must pass its bindings array slots in exactly this order.
     */
    public DialogForeverPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutPayType,
            android.widget.TextView payCurrentText,
            android.widget.TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPayType = layoutPayType;
        this.payCurrentText = payCurrentText;
        this.tipText = tipText;
    }

    @NonNull
    public static DialogForeverPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, so the returned view is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForeverPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogForeverPremiumBinding>inflateInternal(inflater, R.layout.dialog_forever_premium, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from dialog_forever_premium, without inflating again.
     */
    public static DialogForeverPremiumBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogForeverPremiumBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_forever_premium);
    }
}
