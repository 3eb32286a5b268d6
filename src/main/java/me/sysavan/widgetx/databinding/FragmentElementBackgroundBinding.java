/*
 * Declares the typed view references for the element background panel and the static entry points
 * that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_element_background layout, and bind wraps a view that already holds that layout. An
 * implementing subclass fills the final fields through the constructor. layoutAlpha and
 * layoutRadius hold the nested bindings of an included progress panel rather than views.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentElementBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCrop;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final AppCompatButton btnSelectImage;

  @NonNull
  public final LayoutProgressPanelBinding layoutAlpha;

  @NonNull
  public final FrameLayout layoutBackgroundColor;

  @NonNull
  public final LayoutProgressPanelBinding layoutRadius;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvBackgroundColor;

  @NonNull
  public final TextView viewBackgroundColor;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * sizes the parent's table of observed fields.
   */
  public FragmentElementBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCrop, AppCompatButton btnRemove,
      AppCompatButton btnSelectImage, LayoutProgressPanelBinding layoutAlpha,
      FrameLayout layoutBackgroundColor, LayoutProgressPanelBinding layoutRadius,
      LinearLayout layoutContainer, TextView tvBackgroundColor, TextView viewBackgroundColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCrop = btnCrop;
    this.btnRemove = btnRemove;
    this.btnSelectImage = btnSelectImage;
    this.layoutAlpha = layoutAlpha;
    this.layoutBackgroundColor = layoutBackgroundColor;
    this.layoutRadius = layoutRadius;
    this.layoutContainer = layoutContainer;
    this.tvBackgroundColor = tvBackgroundColor;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @NonNull
  public static FragmentElementBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElementBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElementBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component here means no component. The non-deprecated overloads are the ones that
    // pass DataBindingUtil.getDefaultComponent() instead.
    return ViewDataBinding.<FragmentElementBackgroundBinding>inflateInternal(inflater, R.layout.fragment_element_background, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentElementBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElementBackgroundBinding>inflateInternal(inflater, R.layout.fragment_element_background, null, false, component);
  }

  /**
   * Expects the view to be the root of a fragment_element_background layout. The cast in the
   * overload below assumes that the binding found or created for it is of this type.
   */
  public static FragmentElementBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElementBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentElementBackgroundBinding)bind(component, view, R.layout.fragment_element_background);
  }
}
