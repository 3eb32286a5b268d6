/*
 * Holds typed references to the four views of layout fragment_clound_resource: a floating action
 * button, a tab layout, a toolbar and a ViewPager2. It declares no bindable variables. Every
 * inflate overload and bind ends in ViewDataBinding with that layout id, using DataBindingUtil's
 * default component when none is passed. A subclass hands the views to the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentCloundResourceBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * tabs and vp become tabLayout and viewPager; order matters because the views are passed by
   * position.
   */
  public FragmentCloundResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, TabLayout tabs, Toolbar toolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.tabLayout = tabs;
    this.toolbar = toolbar;
    this.viewPager = vp;
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentCloundResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloundResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloundResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloundResourceBinding>inflateInternal(inflater, R.layout.fragment_clound_resource, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so the inflated view is not added to any parent.
   */
  @Deprecated
  @NonNull
  public static FragmentCloundResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloundResourceBinding>inflateInternal(inflater, R.layout.fragment_clound_resource, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCloundResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloundResourceBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloundResourceBinding>bind(component, view, R.layout.fragment_clound_resource);
  }
}
