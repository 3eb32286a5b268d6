/*
 * Gives typed references to the views of the fragment_popup_edit layout: a delete button, four
 * ProgressView controls, three radio groups with seven radio buttons, two RecyclerView lists and
 * their two title labels. Callers use these fields instead of looking views up by id. The static
 * inflate overloads build a new view tree from the layout, and the bind overloads wrap a tree that
 * is already inflated. Every overload ends in ViewDataBinding with R.layout.fragment_popup_edit.
 * The shorter forms fill in DataBindingUtil's default component. A subclass supplies the actual
 * views through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.ProgressView;

/**
 * The class is abstract so that a subclass can do the view mapping and dirty tracking. Each field
 * is final and set once in the constructor, so it refers to the same view for the whole life of
 * the binding.
 */
public abstract class FragmentPopupEditBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ProgressView layoutColumn;

  @NonNull
  public final ProgressView layoutRadius;

  @NonNull
  public final ProgressView layoutRow;

  @NonNull
  public final ProgressView layoutTextSize;

  @NonNull
  public final RadioButton rbBlur;

  @NonNull
  public final RadioButton rbBorder;

  @NonNull
  public final RadioButton rbEmpty;

  @NonNull
  public final RadioButton rbHorizontal;

  @NonNull
  public final RadioButton rbTextColorBlack;

  @NonNull
  public final RadioButton rbTextColorWhite;

  @NonNull
  public final RadioButton rbVertical;

  @NonNull
  public final RadioGroup rgBackground;

  @NonNull
  public final RadioGroup rgDirection;

  @NonNull
  public final RadioGroup rgTextColor;

  @NonNull
  public final RecyclerView rvSelectedApp;

  @NonNull
  public final RecyclerView rvUnselectedApp;

  @NonNull
  public final TextView tvTitleSelectedApp;

  @NonNull
  public final TextView tvTitleUnselectedApp;

  /**
   * Parameters are in field-name order, not layout order. A subclass must put each view in the
   * matching position. Views of the same class can be swapped without a compile error, for example
   * rbBlur and rbBorder, and the fields would then point at the wrong buttons.
   */
  public FragmentPopupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDelete, ProgressView layoutColumn, ProgressView layoutRadius,
      ProgressView layoutRow, ProgressView layoutTextSize, RadioButton rbBlur,
      RadioButton rbBorder, RadioButton rbEmpty, RadioButton rbHorizontal,
      RadioButton rbTextColorBlack, RadioButton rbTextColorWhite, RadioButton rbVertical,
      RadioGroup rgBackground, RadioGroup rgDirection, RadioGroup rgTextColor,
      RecyclerView rvSelectedApp, RecyclerView rvUnselectedApp, TextView tvTitleSelectedApp,
      TextView tvTitleUnselectedApp) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.layoutColumn = layoutColumn;
    this.layoutRadius = layoutRadius;
    this.layoutRow = layoutRow;
    this.layoutTextSize = layoutTextSize;
    this.rbBlur = rbBlur;
    this.rbBorder = rbBorder;
    this.rbEmpty = rbEmpty;
    this.rbHorizontal = rbHorizontal;
    this.rbTextColorBlack = rbTextColorBlack;
    this.rbTextColorWhite = rbTextColorWhite;
    this.rbVertical = rbVertical;
    this.rgBackground = rgBackground;
    this.rgDirection = rgDirection;
    this.rgTextColor = rgTextColor;
    this.rvSelectedApp = rvSelectedApp;
    this.rvUnselectedApp = rvUnselectedApp;
    this.tvTitleSelectedApp = tvTitleSelectedApp;
    this.tvTitleUnselectedApp = tvTitleUnselectedApp;
  }

  @NonNull
  public static FragmentPopupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. With false, root is used only for the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPopupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned tree
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this overload to fragment_popup_edit. Passing a different layout
    // here would build a binding for that layout instead.
    return ViewDataBinding.<FragmentPopupEditBinding>inflateInternal(inflater, R.layout.fragment_popup_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPopupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout parameters are not resolved against a container.
    return ViewDataBinding.<FragmentPopupEditBinding>inflateInternal(inflater, R.layout.fragment_popup_edit, null, false, component);
  }

  public static FragmentPopupEditBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_popup_edit. Passing the layout id lets the
    // base lookup return the binding for that layout.
    return (FragmentPopupEditBinding)bind(component, view, R.layout.fragment_popup_edit);
  }
}
