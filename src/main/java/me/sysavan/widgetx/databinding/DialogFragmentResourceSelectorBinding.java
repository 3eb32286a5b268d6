/*
 * Holds typed references to the close button, tab strip and pager of the resource selector dialog
 * layout, and offers static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_resource_selector. Every bindView
 * overload ends in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent(). The three view fields are final
 * and are set once by the constructor, which a concrete subclass calls after it has located the
 * views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.sysavan.leafwidget.R;

public abstract class DialogFragmentResourceSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass the close
   * button, then the tabs, then the pager. The parameter names differ from the fields: ibClose
   * becomes closeButton and tabs becomes tabLayout. _localFieldCount goes straight to the
   * superclass.
   */
  public DialogFragmentResourceSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibClose, TabLayout tabs, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = ibClose;
    this.tabLayout = tabs;
    this.vp = vp;
  }

  @Deprecated
  @NonNull
  public static DialogFragmentResourceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentResourceSelectorBinding>inflateInternal(inflater, R.layout.dialog_fragment_resource_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentResourceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a parent itself.
    return ViewDataBinding.<DialogFragmentResourceSelectorBinding>inflateInternal(inflater, R.layout.dialog_fragment_resource_selector, null, false, component);
  }

  public static DialogFragmentResourceSelectorBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentResourceSelectorBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when bind returns a binding for this layout, so the view passed in
    // should come from dialog_fragment_resource_selector.
    return (DialogFragmentResourceSelectorBinding)bind(component, view, R.layout.dialog_fragment_resource_selector);
  }

  @NonNull
  public static DialogFragmentResourceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentResourceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
