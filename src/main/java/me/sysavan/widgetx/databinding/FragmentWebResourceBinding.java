/*
 * Keeps typed, non-null references to the five views of the fragment_web_resource layout and gives
 * static ways to obtain a binding for it. The constructor stores the views passed in. The static
 * methods inflate the layout with ViewDataBinding.inflateInternal or wrap an existing root with
 * bind, then cast to this abstract type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call through to the deprecated ones.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentWebResourceBinding extends ViewDataBinding {
  /**
   * All five fields are final and assigned once, so each keeps pointing at the view given to the
   * constructor.
   */
  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass must pass the views in this order.
   */
  public FragmentWebResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUrl, ImageButton ibSearch, FrameLayout layoutParent, ProgressBar pb,
      Toolbar toolbar) {
    // The superclass is set up with the component, root and observable-field count before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.etUrl = etUrl;
    this.ibSearch = ibSearch;
    this.layoutParent = layoutParent;
    this.pb = pb;
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static FragmentWebResourceBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // When _attachToRoot is true the tree joins _root; when false, _root only supplies layout
    // parameters.
    return (FragmentWebResourceBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_web_resource, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentWebResourceBinding fromInflaterWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must place it.
    return (FragmentWebResourceBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_web_resource, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentWebResourceBinding fromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // Wraps a root that already exists instead of inflating the layout again.
    return (FragmentWebResourceBinding)bind(_bindingComponent, root, R.layout.fragment_web_resource);
  }

  @NonNull
  public static FragmentWebResourceBinding fromInflater(@NonNull LayoutInflater inflater) {
    // This is the default-component form of the inflate call.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebResourceBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent are forwarded unchanged, as in an onCreateView call.
    return fromInflaterWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebResourceBinding fromView(@NonNull View root) {
    // Use this for a root that was inflated elsewhere.
    return fromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
