/*
 * Gives typed access to the list, toolbar and four text views of the location selection dialog
 * layout, plus static factories for it. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_select_location, and the bindView
 * overloads reach ViewDataBinding.bind with that id. Overloads that omit the component argument
 * supply DataBindingUtil.getDefaultComponent(). A subclass constructor supplies the views once,
 * and the final fields keep them for the life of the binding.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public abstract class DialogFragmentSelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView subText0;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  /**
   * The six views arrive in a fixed order: list, toolbar, province text, then sub texts 0 to 2. A
   * subclass must follow this order or a field receives the wrong view. Names change on the way
   * in: list becomes recyclerList and tvSub0 becomes subText0.
   */
  public DialogFragmentSelectLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, Toolbar toolbar, TextView tvProvince, TextView tvSub0,
      TextView tvSub1, TextView tvSub2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = list;
    this.toolbar = toolbar;
    this.provinceText = tvProvince;
    this.subText0 = tvSub0;
    this.subText1 = tvSub1;
    this.subText2 = tvSub2;
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSelectLocationBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller decides where
    // it goes.
    return ViewDataBinding.<DialogFragmentSelectLocationBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_location, null, false, component);
  }

  public static DialogFragmentSelectLocationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectLocationBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_select_location; a view from
    // another layout would not yield this type.
    return (DialogFragmentSelectLocationBinding)bind(component, view, R.layout.dialog_fragment_select_location);
  }

  @NonNull
  public static DialogFragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
