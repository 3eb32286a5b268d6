/*
 * Gives typed access to an element options panel: five alignment buttons, delete-selection and
 * select-all buttons, and a close image button. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the element options layout id. The bind overloads cast the
 * binding found for an existing view tree. The overloads without a component argument call the
 * deprecated ones with DataBindingUtil's default component. A subclass supplies the views through
 * the constructor, and they are stored once in final fields.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class LayoutElementOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAlignBottom;

  @NonNull
  public final MaterialButton btnAlignCenter;

  @NonNull
  public final MaterialButton btnAlignLeft;

  @NonNull
  public final MaterialButton btnAlignRight;

  @NonNull
  public final MaterialButton btnAlignTop;

  @NonNull
  public final MaterialButton btnDeleteSelect;

  @NonNull
  public final MaterialButton btnSelectAll;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Parameter names differ from field names; each alignXButton becomes btnAlignX,
   * deleteSelectButton becomes btnDeleteSelect, selectAllButton becomes btnSelectAll, and
   * closeButton becomes ibClose.
   */
  public LayoutElementOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton alignBottomButton, MaterialButton alignCenterButton,
      MaterialButton alignLeftButton, MaterialButton alignRightButton,
      MaterialButton alignTopButton, MaterialButton deleteSelectButton,
      MaterialButton selectAllButton, ImageButton closeButton) {
    // The base constructor keeps the component and root; the views are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    // All eight parameters are assigned by position, so a caller that swaps two buttons of the
    // same type swaps their fields without error.
    this.btnAlignBottom = alignBottomButton;
    this.btnAlignCenter = alignCenterButton;
    this.btnAlignLeft = alignLeftButton;
    this.btnAlignRight = alignRightButton;
    this.btnAlignTop = alignTopButton;
    this.btnDeleteSelect = deleteSelectButton;
    this.btnSelectAll = selectAllButton;
    this.ibClose = closeButton;
  }

  @NonNull
  public static LayoutElementOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, and the caller decides where to attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root sets the layout parameters; attachToRoot decides whether the tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutElementOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_element_options, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both deprecated inflate overloads pass layout_element_options, and only the parent and
    // attach arguments differ.
    return (LayoutElementOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_element_options, root, attachToRoot, bindingComponent);
  }

  public static LayoutElementOptionsBinding bind(@NonNull View view) {
    // Uses the default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElementOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Succeeds only when the view's binding is for layout_element_options; any other type fails
    // the cast with ClassCastException.
    return (LayoutElementOptionsBinding) bind(bindingComponent, view, R.layout.layout_element_options);
  }
}
