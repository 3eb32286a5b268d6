/*
 * Gives typed references to the two views of fragment_popups: a Toolbar and a FrameLayout. It
 * offers the same inflate and bind entry points as the other bindings here. Each overload ends in
 * ViewDataBinding with R.layout.fragment_popups. The shorter forms use DataBindingUtil's default
 * component. A subclass passes the views in through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentPopupsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The FrameLayout comes before the Toolbar. A subclass must pass them in this order, and because
   * their types differ, a swap fails to compile.
   */
  public FragmentPopupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout listContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_popups selects the layout this binding is built for.
    return ViewDataBinding.<FragmentPopupsBinding>inflateInternal(inflater, R.layout.fragment_popups, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false give a detached tree whose XML root layout parameters are
    // not resolved.
    return ViewDataBinding.<FragmentPopupsBinding>inflateInternal(inflater, R.layout.fragment_popups, null, false, component);
  }

  public static FragmentPopupsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_popups. The layout id guides the base
    // lookup.
    return (FragmentPopupsBinding)bind(component, view, R.layout.fragment_popups);
  }
}
