/*
 * Exposes the about screen's views as typed final fields. It also offers static ways to get a
 * binding, either by inflating R.layout.fragment_about or by binding a view that was already
 * inflated. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins pass the layout id to ViewDataBinding and cast
 * the result to this type. A concrete subclass supplies the views through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final Button btnChangeLog;

  @NonNull
  public final Button btnOpenSource;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnWebsite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSlogan;

  /**
   * _localFieldCount goes straight to the superclass. The views arrive in alphabetical order of
   * field name. Five of them are Buttons, so a caller that swaps, for example, btnAgreement and
   * btnWebsite still compiles but fills the wrong fields.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgreement, Button btnChangeLog, Button btnOpenSource, Button btnPrivacyPolicy,
      Button btnWebsite, ImageView ivIcon, Toolbar toolbar, TextView tvAppName, TextView tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnChangeLog = btnChangeLog;
    this.btnOpenSource = btnOpenSource;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnWebsite = btnWebsite;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvSlogan = tvSlogan;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, which has the same effect as calling the
    // deprecated overload below with that component.
    return FragmentAboutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the inflated tree is not attached anywhere and receives no
    // layout params from a parent.
    return (FragmentAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return FragmentAboutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflater adds the new tree to root; when it is false, root is
    // used only to build the layout params.
    return (FragmentAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return FragmentAboutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from fragment_about, because that layout id
    // is what the lookup is keyed on.
    return (FragmentAboutBinding)bind(bindingComponent, view, R.layout.fragment_about);
  }
}
