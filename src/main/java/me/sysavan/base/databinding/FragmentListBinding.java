/*
 * Abstract binding for the fragment_list layout that exposes its fab, list and progress views as
 * final fields. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those pass
 * R2.layout.fragment_list to ViewDataBinding's inflateInternal or bind. The concrete subclass is
 * FragmentListBindingImpl, which DataBinderMapperImpl constructs for this layout when the root tag
 * matches.
 */
package me.sysavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.sysavan.base.R2;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Subclasses supply views they have already located. _localFieldCount goes unchanged to
   * ViewDataBinding, and FragmentListBindingImpl passes 0.
   */
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView list, ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.list = list;
    this.progress = progress;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R2.layout.fragment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view to a view
    // tree itself.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R2.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build, and the result is cast to this type.
    return (FragmentListBinding)bind(component, view, R2.layout.fragment_list);
  }
}
