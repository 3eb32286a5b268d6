/*
 * Declares typed references for the widget option panel and the static calls that inflate or bind
 * the fragment_element_widget_option layout. Three of the fields, backgroundPanel, layoutHeight
 * and layoutWidth, are nested bindings of included layouts. The rest are views such as switches,
 * buttons and the line containers. Each inflate overload ends in ViewDataBinding.inflateInternal,
 * and bind wraps a view that already holds the layout. An implementing subclass fills every final
 * field through the single constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import me.sysavan.leafwidget.R;

public abstract class FragmentElementWidgetOptionBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, whose views are reached through its own fields rather
   * than directly from this class.
   */
  @NonNull
  public final LayoutBackgroundPanelBinding backgroundPanel;

  @NonNull
  public final AppCompatButton btnAddAction;

  @NonNull
  public final AppCompatButton btnAddHorLine;

  @NonNull
  public final AppCompatButton btnAddVerLine;

  @NonNull
  public final ImageButton ibRemoveAction;

  @NonNull
  public final MaterialCardView layoutAction;

  /**
   * layoutHeight and layoutWidth share the progress panel binding type, so only the field that
   * holds each one tells them apart.
   */
  @NonNull
  public final LayoutProgressPanelBinding layoutHeight;

  @NonNull
  public final LinearLayout layoutHorLines;

  @NonNull
  public final LinearLayout layoutRefLines;

  @NonNull
  public final FlexboxLayout layoutSwitch;

  @NonNull
  public final LinearLayout layoutVerLines;

  @NonNull
  public final LayoutProgressPanelBinding layoutWidth;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final SwitchCompat scAutoSize;

  @NonNull
  public final SwitchCompat scCenterPoint;

  @NonNull
  public final SwitchCompat scRefLine;

  @NonNull
  public final TextView tvAction;

  /**
   * Subclasses must pass arguments in exactly this order. Several parameters share a type, so a
   * swapped pair, such as the two progress panels or the three switches, would still compile.
   */
  public FragmentElementWidgetOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBackgroundPanelBinding backgroundPanel,
      AppCompatButton btnAddAction, AppCompatButton btnAddHorLine, AppCompatButton btnAddVerLine,
      ImageButton ibRemoveAction, MaterialCardView layoutAction,
      LayoutProgressPanelBinding layoutHeight, LinearLayout layoutHorLines,
      LinearLayout layoutRefLines, FlexboxLayout layoutSwitch, LinearLayout layoutVerLines,
      LayoutProgressPanelBinding layoutWidth, LinearLayout layoutContainer,
      SwitchCompat scAutoSize, SwitchCompat scCenterPoint, SwitchCompat scRefLine,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPanel = backgroundPanel;
    this.btnAddAction = btnAddAction;
    this.btnAddHorLine = btnAddHorLine;
    this.btnAddVerLine = btnAddVerLine;
    this.ibRemoveAction = ibRemoveAction;
    this.layoutAction = layoutAction;
    this.layoutHeight = layoutHeight;
    this.layoutHorLines = layoutHorLines;
    this.layoutRefLines = layoutRefLines;
    this.layoutSwitch = layoutSwitch;
    this.layoutVerLines = layoutVerLines;
    this.layoutWidth = layoutWidth;
    this.layoutContainer = layoutContainer;
    this.scAutoSize = scAutoSize;
    this.scCenterPoint = scCenterPoint;
    this.scRefLine = scRefLine;
    this.tvAction = tvAction;
  }

  @NonNull
  public static FragmentElementWidgetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElementWidgetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElementWidgetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElementWidgetOptionBinding>inflateInternal(inflater, R.layout.fragment_element_widget_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentElementWidgetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElementWidgetOptionBinding>inflateInternal(inflater, R.layout.fragment_element_widget_option, null, false, component);
  }

  public static FragmentElementWidgetOptionBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below assumes the view came from
    // fragment_element_widget_option.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElementWidgetOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentElementWidgetOptionBinding)bind(component, view, R.layout.fragment_element_widget_option);
  }
}
