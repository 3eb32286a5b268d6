/*
 * Abstract binding for the fragment_list_simple layout, exposing its app bar, toolbar, progress
 * bar, list and fab as final fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass
 * R2.layout.fragment_list_simple to ViewDataBinding's inflateInternal or bind.
 * FragmentListSimpleBindingImpl is the concrete subclass, which DataBinderMapperImpl builds when
 * the root tag is "layout/fragment_list_simple_0".
 */
package me.sysavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.sysavan.base.R2;

public abstract class FragmentListSimpleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order is appBar, fab, list, progress, toolbar. FragmentListSimpleBindingImpl passes
   * its array slots in this order, with _localFieldCount 0.
   */
  public FragmentListSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton fab, RecyclerView list, ContentLoadingProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.list = list;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag pass straight through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListSimpleBinding>inflateInternal(inflater, R2.layout.fragment_list_simple, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a view
    // tree.
    return ViewDataBinding.<FragmentListSimpleBinding>inflateInternal(inflater, R2.layout.fragment_list_simple, null, false, component);
  }

  public static FragmentListSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the mapper builds, and the result is cast to this type.
    return (FragmentListSimpleBinding)bind(component, view, R2.layout.fragment_list_simple);
  }
}
