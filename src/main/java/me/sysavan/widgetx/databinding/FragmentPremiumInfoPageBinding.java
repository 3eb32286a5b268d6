/*
 * Gives typed references to the two views of fragment_premium_info_page: a MaterialCardView and an
 * ImageView. The static inflate overloads create the tree, and the bind overloads wrap an existing
 * one. All of them end in ViewDataBinding with R.layout.fragment_premium_info_page. The shorter
 * forms fill in DataBindingUtil's default component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.sysavan.leafwidget.R;

public abstract class FragmentPremiumInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView pageIcon;

  /**
   * The image view arrives as iv and is stored in pageIcon. A subclass must pass the card first
   * and the image second.
   */
  public FragmentPremiumInfoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView iv) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.pageIcon = iv;
  }

  @NonNull
  public static FragmentPremiumInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPremiumInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_premium_info_page selects the layout to inflate.
    return ViewDataBinding.<FragmentPremiumInfoPageBinding>inflateInternal(inflater, R.layout.fragment_premium_info_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentPremiumInfoPageBinding>inflateInternal(inflater, R.layout.fragment_premium_info_page, null, false, component);
  }

  public static FragmentPremiumInfoPageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_premium_info_page. The layout id guides the
    // base lookup.
    return (FragmentPremiumInfoPageBinding)bind(component, view, R.layout.fragment_premium_info_page);
  }
}
