/*
 * Holds the pay type container and the pay-for text view of the payment type dialog layout, and
 * provides static factories for the binding. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_pay_type, and both bindView overloads end
 * in ViewDataBinding.bind with that id. The shorter overloads insert
 * DataBindingUtil.getDefaultComponent() as the component. A subclass supplies both views once
 * through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class DialogPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPayType;

  @NonNull
  public final TextView payForText;

  /**
   * Takes the LinearLayout before the TextView, and tvPayFor is stored as payForText; a subclass
   * must pass them in this order.
   */
  public DialogPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPayType, TextView tvPayFor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPayType = layoutPayType;
    this.payForText = tvPayFor;
  }

  @Deprecated
  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayTypeBinding>inflateInternal(inflater, R.layout.dialog_pay_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return the inflated root detached.
    return ViewDataBinding.<DialogPayTypeBinding>inflateInternal(inflater, R.layout.dialog_pay_type, null, false, component);
  }

  public static DialogPayTypeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayTypeBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_pay_type.
    return (DialogPayTypeBinding)bind(component, view, R.layout.dialog_pay_type);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
