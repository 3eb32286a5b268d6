/*
 * Exposes the adjust-widget screen as two buttons and four nested bindings of type
 * LayoutProgressPanelBinding, named for the top, bottom, left and right. The static overloads
 * inflate or bind R.layout.fragment_adjust_widget. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated versions, which call ViewDataBinding and
 * cast the result. A concrete subclass supplies all six references through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentAdjustWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatButton exitButton;

  /**
   * Holds a binding object rather than a view. The panel's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutProgressPanelBinding bottomPanel;

  @NonNull
  public final LayoutProgressPanelBinding leftPanel;

  @NonNull
  public final LayoutProgressPanelBinding rightPanel;

  @NonNull
  public final LayoutProgressPanelBinding topPanel;

  /**
   * The parameters are in alphabetical order and are renamed on assignment; for example,
   * btnDismiss becomes dismissButton and layoutTop becomes topPanel. The four panel arguments
   * share one type, so a caller that swaps, say, layoutLeft and layoutRight still compiles but
   * wires each panel to the wrong side.
   */
  public FragmentAdjustWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDismiss, AppCompatButton btnExit, LayoutProgressPanelBinding layoutBottom,
      LayoutProgressPanelBinding layoutLeft, LayoutProgressPanelBinding layoutRight,
      LayoutProgressPanelBinding layoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = btnDismiss;
    this.exitButton = btnExit;
    this.bottomPanel = layoutBottom;
    this.leftPanel = layoutLeft;
    this.rightPanel = layoutRight;
    this.topPanel = layoutTop;
  }

  @NonNull
  public static FragmentAdjustWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return FragmentAdjustWidgetBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdjustWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the tree stays detached and receives no layout params from a
    // parent.
    return (FragmentAdjustWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_adjust_widget, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAdjustWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return FragmentAdjustWidgetBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdjustWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added to root. Otherwise root is used only to build
    // layout params.
    return (FragmentAdjustWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_adjust_widget, root, attachToRoot, bindingComponent);
  }

  public static FragmentAdjustWidgetBinding bind(@NonNull View view) {
    // Binds an existing view through the default component instead of inflating a new one.
    return FragmentAdjustWidgetBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdjustWidgetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from fragment_adjust_widget, because that
    // layout id selects which binding is built.
    return (FragmentAdjustWidgetBinding)bind(bindingComponent, view, R.layout.fragment_adjust_widget);
  }
}
