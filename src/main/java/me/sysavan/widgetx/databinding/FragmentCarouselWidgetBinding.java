/*
 * Holds typed references to the named views of layout fragment_carousel_widget, plus three
 * bindable values: a URI list and two Boolean flags. Two of the fields are bindings of included
 * panels rather than plain views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * passes no component, DataBindingUtil's default component is used. A concrete subclass fills the
 * fields through the constructor and implements the setters, while the getters here only read the
 * stored values.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.PreviewLayout;

/**
 * Abstract so that the subclass decides how each setter reacts; callers can hold this type without
 * knowing the subclass.
 */
public abstract class FragmentCarouselWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AdapterViewFlipper flipper;

  /**
   * Binding of an included layout, not a plain view; the subclass registers it as a child binding,
   * so its rebinds run alongside this one.
   */
  @NonNull
  public final LayoutBackgroundPanelBinding backgroundPanel;

  @NonNull
  public final AppCompatButton addActionButton;

  @NonNull
  public final AppCompatButton removeButton;

  @NonNull
  public final ImageButton removeActionButton;

  @NonNull
  public final MaterialCardView actionLayout;

  /**
   * Same panel binding type as radiusPanel; the two are told apart only by the slot the subclass
   * casts each from.
   */
  @NonNull
  public final LayoutProgressPanelBinding alphaPanel;

  @NonNull
  public final PreviewLayout previewLayout;

  @NonNull
  public final LayoutProgressPanelBinding radiusPanel;

  @NonNull
  public final FrameLayout textColorLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final LinearLayout titleControllerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final AppCompatSeekBar textSizeSeekBar;

  @NonNull
  public final SwitchMaterial titleSwitch;

  @NonNull
  public final AppCompatSpinner intervalSpinner;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView textColorText;

  @NonNull
  public final TextView textSizeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView colorView;

  /**
   * Raw List with no element type. Null means no images are set; the subclass checks only for
   * null, so an empty list still counts as present.
   */
  @Bindable
  public List mUris;

  /**
   * Boxed Boolean so it can stay null until a value is set.
   */
  @Bindable
  public Boolean mFlipping;

  @Bindable
  public Boolean mPreload;

  /**
   * Parameter names differ from the fields (for example ll becomes contentLayout and avf becomes
   * flipper). The subclass passes views by position, so reordering parameters either breaks a cast
   * or silently swaps two views of the same type.
   */
  public FragmentCarouselWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterViewFlipper avf, LayoutBackgroundPanelBinding background,
      AppCompatButton btnAddAction, AppCompatButton btnRemove, ImageButton ibRemoveAction,
      MaterialCardView layoutAction, LayoutProgressPanelBinding layoutAlpha,
      PreviewLayout layoutPreview, LayoutProgressPanelBinding layoutRadius,
      FrameLayout layoutTextColor, FrameLayout layoutTitle, LinearLayout layoutTitleController,
      LinearLayout ll, RecyclerView rvThumbnail, AppCompatSeekBar scTextSize,
      SwitchMaterial smTitle, AppCompatSpinner spinnerInterval, TextInputEditText tietTitle,
      TextView tvAction, TextView tvHint, TextView tvInterval, TextView tvTextColor,
      TextView tvTextSize, TextView tvTitle, TextView viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipper = avf;
    this.backgroundPanel = background;
    this.addActionButton = btnAddAction;
    this.removeButton = btnRemove;
    this.removeActionButton = ibRemoveAction;
    this.actionLayout = layoutAction;
    this.alphaPanel = layoutAlpha;
    this.previewLayout = layoutPreview;
    this.radiusPanel = layoutRadius;
    this.textColorLayout = layoutTextColor;
    this.titleLayout = layoutTitle;
    this.titleControllerLayout = layoutTitleController;
    this.contentLayout = ll;
    this.thumbnailList = rvThumbnail;
    this.textSizeSeekBar = scTextSize;
    this.titleSwitch = smTitle;
    this.intervalSpinner = spinnerInterval;
    this.titleEditText = tietTitle;
    this.actionText = tvAction;
    this.hintText = tvHint;
    this.intervalText = tvInterval;
    this.textColorText = tvTextColor;
    this.textSizeText = tvTextSize;
    this.titleText = tvTitle;
    this.colorView = viewColor;
  }

  /**
   * In the subclass this stores the list, marks it dirty and schedules a rebind.
   */
  public abstract void setUris(@Nullable List uris);

  @Nullable
  public List getUris() {
    return mUris;
  }

  /**
   * In the subclass this only stores the value, with no dirty bit or rebind.
   */
  public abstract void setFlipping(@Nullable Boolean flipping);

  @Nullable
  public Boolean getFlipping() {
    return mFlipping;
  }

  public abstract void setPreload(@Nullable Boolean preload);

  @Nullable
  public Boolean getPreload() {
    return mPreload;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentCarouselWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarouselWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads funnel into this method or the two-argument one below, both using the same
   * layout id; component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentCarouselWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarouselWidgetBinding>inflateInternal(inflater, R.layout.fragment_carousel_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarouselWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarouselWidgetBinding>inflateInternal(inflater, R.layout.fragment_carousel_widget, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCarouselWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarouselWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarouselWidgetBinding>bind(component, view, R.layout.fragment_carousel_widget);
  }
}
