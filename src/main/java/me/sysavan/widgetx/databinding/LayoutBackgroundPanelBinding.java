/*
 * Gives typed access to a background panel: four buttons inside a button toggle group. Inflation
 * goes through ViewDataBinding.inflateInternal with the panel layout id. The bind overloads attach
 * to a tree that already exists. Overloads without a component fall through to the deprecated
 * ones, passing DataBindingUtil's default component. The subclass maps the views and hands them to
 * the constructor in its parameter order, so the four button fields and the group are set once and
 * never change.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import me.sysavan.leafwidget.R;

public abstract class LayoutBackgroundPanelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton blackButton;

  @NonNull
  public final MaterialButton emptyButton;

  @NonNull
  public final MaterialButton gridsButton;

  @NonNull
  public final MaterialButton linesButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  public LayoutBackgroundPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton blackButton, MaterialButton emptyButton, MaterialButton gridsButton,
      MaterialButton linesButton, MaterialButtonToggleGroup toggleGroup) {
    // The base constructor stores the component and root first; the five view fields are assigned
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.blackButton = blackButton;
    this.emptyButton = emptyButton;
    this.gridsButton = gridsButton;
    this.linesButton = linesButton;
    this.toggleGroup = toggleGroup;
  }

  @NonNull
  public static LayoutBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached panel with no parent view group and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root through, so the layout parameters come from that parent even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutBackgroundPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_background_panel, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end here or in the overload above, both with layout_background_panel as
    // the layout id.
    return (LayoutBackgroundPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_background_panel, root, attachToRoot, bindingComponent);
  }

  public static LayoutBackgroundPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBackgroundPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a layout_background_panel tree for the cast to this type to
    // succeed.
    return (LayoutBackgroundPanelBinding) bind(bindingComponent, view, R.layout.layout_background_panel);
  }
}
