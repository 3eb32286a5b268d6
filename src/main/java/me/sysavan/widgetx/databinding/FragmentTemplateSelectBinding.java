/*
 * Exposes the ViewPager2 of the template selection layout and creates the binding from
 * R.layout.fragment_template_select, either by inflation or from an existing view. The overloads
 * without a component fetch the default one and forward to the overloads that take it.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.sysavan.leafwidget.R;

public abstract class FragmentTemplateSelectBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the pager from slot 1 of its mapped array, and the constructor only stores
   * it.
   */
  public FragmentTemplateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root is inflated detached and without
    // parent-derived layout params.
    return ViewDataBinding.<FragmentTemplateSelectBinding>inflateInternal(inflater, R.layout.fragment_template_select, null, false, component);
  }

  @NonNull
  public static FragmentTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params, and the root is added to it only when attachToParent is
    // true.
    return ViewDataBinding.<FragmentTemplateSelectBinding>inflateInternal(inflater, R.layout.fragment_template_select, parent, attachToParent, component);
  }

  public static FragmentTemplateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the layouts match.
    return (FragmentTemplateSelectBinding)bind(component, view, R.layout.fragment_template_select);
  }
}
