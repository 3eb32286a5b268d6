/*
 * Binds dialog_discount_popup, a layout with no id-mapped views and no variables. The binding
 * therefore offers only the root view through getRoot, plus the usual inflate and bind factories.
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
 * Binding for dialog_discount_popup.
 */
public abstract class DialogDiscountPopupBinding extends ViewDataBinding {

    /**
     * Takes no views, only the arguments the base class needs.
     */
    public DialogDiscountPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogDiscountPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscountPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogDiscountPopupBinding>inflateInternal(inflater, R.layout.dialog_discount_popup, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogDiscountPopupBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_discount_popup inflation.
        return ViewDataBinding.<DialogDiscountPopupBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_discount_popup);
    }
}
