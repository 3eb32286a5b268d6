/*
 * Holds typed, non-null references to the four views of the fragment_web_view layout and the
 * static calls that produce a binding for it. The constructor stores the views in the order given.
 * Inflating uses ViewDataBinding.inflateInternal with the layout id, and wrapping an existing root
 * uses bind; both results are cast to this abstract type. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that make those
 * calls.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order is the contract a subclass must follow.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibClose, FrameLayout layoutParent, ProgressBar pb, Toolbar toolbar) {
    // The superclass gets the component, root and observable-field count before the four view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.layoutParent = layoutParent;
    this.pb = pb;
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // With _attachToRoot true the inflated tree is added to _root; otherwise _root may be null.
    return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_web_view, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding fromInflaterWithComponent(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_web_view, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentWebViewBinding fromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // Wraps an already inflated root instead of inflating a new one.
    return (FragmentWebViewBinding)bind(_bindingComponent, root, R.layout.fragment_web_view);
  }

  @NonNull
  public static FragmentWebViewBinding fromInflater(@NonNull LayoutInflater inflater) {
    // Supplies the default component for the plain inflate case.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebViewBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent as given, usually with false from a fragment.
    return fromInflaterWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebViewBinding fromView(@NonNull View root) {
    // Suits a root that was inflated elsewhere and now needs this binding.
    return fromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
