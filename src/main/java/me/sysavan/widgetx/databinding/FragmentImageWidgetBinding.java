/*
 * Gives typed access to the fragment_image_widget layout. That covers a preview image, shape radio
 * buttons, three progress panels and a background panel from included layouts, crop and action
 * buttons, and hint and label texts. It also carries one bindable variable, the image URI. The
 * getter for that URI lives here, while the setter is left to the subclass, which turns a new URI
 * into view updates. Callers get an instance through inflate or bind, which pass this layout's id
 * to the base class; the constructor then fixes every view reference.
 */
package me.sysavan.widgetx.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.PreviewLayout;
import me.sysavan.widgetx.view.WidgetImageView;

public abstract class FragmentImageWidgetBinding extends ViewDataBinding {
  /**
   * Included layouts appear as their own binding objects rather than as views, so their inner
   * views are reached through these fields.
   */
  @NonNull
  public final LayoutBackgroundPanelBinding backgroundPanel;

  @NonNull
  public final AppCompatButton addActionButton;

  @NonNull
  public final AppCompatButton cropButton;

  @NonNull
  public final ImageButton removeActionButton;

  @NonNull
  public final WidgetImageView imageView;

  @NonNull
  public final MaterialCardView actionLayout;

  /**
   * alphaPanel, radiusPanel and rotationPanel share one binding type; each is bound to a separate
   * include of the same progress panel layout.
   */
  @NonNull
  public final LayoutProgressPanelBinding alphaPanel;

  @NonNull
  public final PreviewLayout previewLayout;

  @NonNull
  public final LayoutProgressPanelBinding radiusPanel;

  @NonNull
  public final LayoutProgressPanelBinding rotationPanel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton rbCircular;

  @NonNull
  public final RadioButton rbRoundedCorners;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @Bindable
  public Uri mImageUri;

  /**
   * Views arrive in parameter order from the subclass. The local field count tells the base class
   * how many observable fields to watch; the subclass passes 4, one for each included binding.
   */
  public FragmentImageWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBackgroundPanelBinding backgroundPanel, AppCompatButton addActionButton,
      AppCompatButton cropButton, ImageButton removeActionButton, WidgetImageView imageView,
      MaterialCardView actionLayout, LayoutProgressPanelBinding alphaPanel,
      PreviewLayout previewLayout, LayoutProgressPanelBinding radiusPanel,
      LayoutProgressPanelBinding rotationPanel, LinearLayout linearLayout, RadioButton rbCircular,
      RadioButton rbRoundedCorners, RadioGroup rgType, ScrollView scrollView, TextView actionText,
      TextView hintText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPanel = backgroundPanel;
    this.addActionButton = addActionButton;
    this.cropButton = cropButton;
    this.removeActionButton = removeActionButton;
    this.imageView = imageView;
    this.actionLayout = actionLayout;
    this.alphaPanel = alphaPanel;
    this.previewLayout = previewLayout;
    this.radiusPanel = radiusPanel;
    this.rotationPanel = rotationPanel;
    this.linearLayout = linearLayout;
    this.rbCircular = rbCircular;
    this.rbRoundedCorners = rbRoundedCorners;
    this.rgType = rgType;
    this.scrollView = scrollView;
    this.actionText = actionText;
    this.hintText = hintText;
    this.labelText = labelText;
  }

  @NonNull
  public static FragmentImageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated root joins the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_image_widget and returns its binding, typed to
    // this class.
    return ViewDataBinding.<FragmentImageWidgetBinding>inflateInternal(inflater, R.layout.fragment_image_widget, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<FragmentImageWidgetBinding>inflateInternal(inflater, R.layout.fragment_image_widget, null, false, component);
  }

  public static FragmentImageWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view already inflated from this layout; the cast holds only for such a view.
    return (FragmentImageWidgetBinding)bind(component, view, R.layout.fragment_image_widget);
  }

  @Nullable
  public Uri getImageUri() {
    // Returns the last value passed to setImageUri, or null if none was set.
    return mImageUri;
  }

  /**
   * Implementations store the URI and schedule the views that depend on it to refresh.
   */
  public abstract void setImageUri(@Nullable Uri imageUri);
}
