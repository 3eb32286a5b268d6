/*
 * Gives typed references to the views of fragment_premium. These include a toolbar, an
 * activation-code button, pay and forever buttons, month and year rows with price labels, an
 * expiry label, a loading bar, a ViewPager2, and the ConstraintLayout helpers Barrier and Group.
 * Setting the Group's visibility changes the visibility of the views it references all at once.
 * The static inflate and bind overloads all end in ViewDataBinding with R.layout.fragment_premium.
 * The shorter forms use DataBindingUtil's default component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

/**
 * Abstract so that a subclass can supply the views and the dirty tracking. The 18 final fields are
 * set once in the constructor.
 */
public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPro;

  @NonNull
  public final Button btnActivationCode;

  @NonNull
  public final MaterialButton btnForever;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final Group groupPremium;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutPremiumInfo;

  @NonNull
  public final LinearLayout layoutYear;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCola;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvProInfo;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field-name order. A subclass must pass each view in its matching position.
   * Same-typed views such as btnForever and btnPay, or the four TextViews, would compile if
   * swapped, but the fields would then point at the wrong views.
   */
  public FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierPro, Button btnActivationCode, MaterialButton btnForever,
      MaterialButton btnPay, Group groupPremium, ImageView ivProIcon, LinearLayout layoutMonth,
      LinearLayout layoutPremiumInfo, LinearLayout layoutYear,
      ContentLoadingProgressBar loading, Space space, Toolbar toolbar, AppCompatTextView tvCola,
      TextView tvExpireTime, TextView tvMonthPrice, TextView tvProInfo, TextView tvYearPrice,
      ViewPager2 viewPager) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPro = barrierPro;
    this.btnActivationCode = btnActivationCode;
    this.btnForever = btnForever;
    this.btnPay = btnPay;
    this.groupPremium = groupPremium;
    this.ivProIcon = ivProIcon;
    this.layoutMonth = layoutMonth;
    this.layoutPremiumInfo = layoutPremiumInfo;
    this.layoutYear = layoutYear;
    this.loading = loading;
    this.space = space;
    this.toolbar = toolbar;
    this.tvCola = tvCola;
    this.tvExpireTime = tvExpireTime;
    this.tvMonthPrice = tvMonthPrice;
    this.tvProInfo = tvProInfo;
    this.tvYearPrice = tvYearPrice;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_premium is the layout this binding is built for.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  public static FragmentPremiumBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_premium. The layout id guides the base
    // lookup.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
