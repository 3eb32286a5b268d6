/*
 * Holds typed references for the fragment_import_kwgt_resource layout: a toolbar, a list, a
 * select-all check box and an import button. The inflate and bind methods pass this layout id to
 * the base class, which inflates or maps the views and returns the concrete binding. That
 * binding's constructor sets these fields once.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class FragmentImportKwgtResourceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton importButton;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are assigned by position. The base class receives the root and the count of
   * observable fields.
   */
  public FragmentImportKwgtResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton importButton, AppCompatCheckBox selectAllCheckBox,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importButton = importButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentImportKwgtResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; attachToRoot decides whether the root joins the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportKwgtResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout named by this id and returns its binding, typed to this
    // class.
    return ViewDataBinding.<FragmentImportKwgtResourceBinding>inflateInternal(inflater, R.layout.fragment_import_kwgt_resource, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportKwgtResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportKwgtResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImportKwgtResourceBinding>inflateInternal(inflater, R.layout.fragment_import_kwgt_resource, null, false, component);
  }

  public static FragmentImportKwgtResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportKwgtResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast depends on that.
    return (FragmentImportKwgtResourceBinding)bind(component, view, R.layout.fragment_import_kwgt_resource);
  }
}
