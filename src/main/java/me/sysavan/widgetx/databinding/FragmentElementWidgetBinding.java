/*
 * Declares the typed references for the element widget editor screen, among them a preview layout,
 * a tab strip and a view pager. It also holds the static calls that inflate or bind the
 * fragment_element_widget layout. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal, and bind looks up or creates the binding for a view that
 * already holds the layout. An implementing subclass supplies all field values through the
 * constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.ElementView;
import me.sysavan.widgetx.view.PreviewLayout;

public abstract class FragmentElementWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ElementView elementView;

  @NonNull
  public final ImageButton ibAdd;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ibScrollToLeft;

  @NonNull
  public final View ibScrollToRight;

  @NonNull
  public final RelativeLayout layoutElementsOption;

  @NonNull
  public final FrameLayout layoutOptions;

  @NonNull
  public final PreviewLayout layoutPreview;

  /**
   * Wraps a ViewStub, so the options layout behind it is not in the tree until the stub is
   * inflated. Before that, the proxy gives no binding for it.
   */
  @NonNull
  public final ViewStubProxy stubElementsOptions;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each reference as given, and because the fields are final, no view can be swapped after
   * construction.
   */
  public FragmentElementWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElementView elementView, ImageButton ibAdd, View ibScrollToLeft,
      View ibScrollToRight, RelativeLayout layoutElementsOption, FrameLayout layoutOptions,
      PreviewLayout layoutPreview, ViewStubProxy stubElementsOptions, TabLayout tab,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elementView = elementView;
    this.ibAdd = ibAdd;
    this.ibScrollToLeft = ibScrollToLeft;
    this.ibScrollToRight = ibScrollToRight;
    this.layoutElementsOption = layoutElementsOption;
    this.layoutOptions = layoutOptions;
    this.layoutPreview = layoutPreview;
    this.stubElementsOptions = stubElementsOptions;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentElementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElementWidgetBinding>inflateInternal(inflater, R.layout.fragment_element_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentElementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElementWidgetBinding>inflateInternal(inflater, R.layout.fragment_element_widget, null, false, component);
  }

  public static FragmentElementWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElementWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentElementWidgetBinding)bind(component, view, R.layout.fragment_element_widget);
  }
}
