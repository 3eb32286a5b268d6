/*
 * Exposes the action editor's views as typed final fields: a confirm button, a switch, a spinner,
 * two edit texts with their input layouts, and a toolbar. The field names differ from the
 * constructor's parameter names. The parameters follow the layout's id names, and each field is
 * assigned from its matching parameter. The static overloads inflate or bind
 * R.layout.fragment_action_edit. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated versions, which call ViewDataBinding and cast the
 * result.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentActionEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final SwitchCompat misoperationSwitch;

  @NonNull
  public final AppCompatSpinner actionTypeSpinner;

  @NonNull
  public final TextInputEditText actionDataEdit;

  @NonNull
  public final TextInputEditText actionDescEdit;

  @NonNull
  public final TextInputLayout actionDataLayout;

  @NonNull
  public final TextInputLayout actionDescLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters are in alphabetical order of parameter name, not field name. For example,
   * ibConfirm becomes confirmButton and tilActionDesc becomes actionDescLayout. tietActionData and
   * tietActionDesc share a type, so swapping them still compiles but sends the description input
   * into actionDataEdit.
   */
  public FragmentActionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibConfirm, SwitchCompat scMisoperation, AppCompatSpinner spinnerActionType,
      TextInputEditText tietActionData, TextInputEditText tietActionDesc,
      TextInputLayout tilActionData, TextInputLayout tilActionDesc, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = ibConfirm;
    this.misoperationSwitch = scMisoperation;
    this.actionTypeSpinner = spinnerActionType;
    this.actionDataEdit = tietActionData;
    this.actionDescEdit = tietActionDesc;
    this.actionDataLayout = tilActionData;
    this.actionDescLayout = tilActionDesc;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentActionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return FragmentActionEditBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the tree is not attached and receives no parent layout params.
    return (FragmentActionEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_action_edit, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentActionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through and adds only the default component.
    return FragmentActionEditBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added to root. Otherwise root is used only for layout
    // params.
    return (FragmentActionEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_action_edit, root, attachToRoot, bindingComponent);
  }

  public static FragmentActionEditBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return FragmentActionEditBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having come from fragment_action_edit, because that layout id
    // selects the binding type.
    return (FragmentActionEditBinding)bind(bindingComponent, view, R.layout.fragment_action_edit);
  }
}
