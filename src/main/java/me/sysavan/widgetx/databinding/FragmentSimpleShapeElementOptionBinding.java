/*
 * Holds typed references to the views of the shape-element option layout and creates them from
 * that layout, either by inflating it or by binding a view that is already inflated. Each inflate
 * and bind overload without a component fetches the default component and forwards to the overload
 * that takes one. Those overloads hand R.layout.fragment_simple_shape_element_option to the
 * ViewDataBinding helpers. The concrete subclass supplies every view to the constructor, which
 * only stores them. Nine of the fields are nested panel bindings rather than views, so their
 * widgets are reached through those bindings.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentSimpleShapeElementOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton bottomButton;

  @NonNull
  public final AppCompatButton downButton;

  @NonNull
  public final AppCompatButton removeButton;

  @NonNull
  public final AppCompatButton topButton;

  @NonNull
  public final AppCompatButton upButton;

  @NonNull
  public final FrameLayout backgroundColorLayout;

  @NonNull
  public final FrameLayout borderColorLayout;

  /**
   * Nested binding for an included panel layout. Its own widgets are reached through this object,
   * and the subclass registers it as a contained binding.
   */
  @NonNull
  public final LayoutProgressPanelBinding borderWidthPanel;

  @NonNull
  public final LayoutProgressPanelBinding heightPanel;

  /**
   * Assigned from the constructor parameter ll. The field name differs from the parameter name, as
   * it also does for moveLayout and the three *Text fields.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout moveLayout;

  @NonNull
  public final SwitchCompat pivotSwitch;

  @NonNull
  public final AppCompatSpinner shapeSpinner;

  @NonNull
  public final TextView backgroundColorText;

  @NonNull
  public final TextView borderColorText;

  @NonNull
  public final TextView pivotText;

  @NonNull
  public final TextView viewBackgroundColor;

  @NonNull
  public final TextView viewBorderColor;

  /**
   * Parent of the pivotXPanel and pivotYPanel includes, so hiding this layout hides both pivot
   * panels together.
   */
  @NonNull
  public final LinearLayout pivotLayout;

  @NonNull
  public final LayoutProgressPanelBinding pivotXPanel;

  @NonNull
  public final LayoutProgressPanelBinding pivotYPanel;

  @NonNull
  public final LayoutProgressPanelBinding radiusPanel;

  @NonNull
  public final LayoutProgressPanelBinding rotationPanel;

  @NonNull
  public final LayoutProgressPanelBinding widthPanel;

  @NonNull
  public final LayoutProgressPanelBinding xPanel;

  @NonNull
  public final LayoutProgressPanelBinding yPanel;

  /**
   * Arguments are positional. The subclass passes each view by its slot in the mapped bindings
   * array, so inserting or reordering a parameter here must be matched there, or a view lands in
   * the wrong field or a cast fails. Parameter order also differs from field order: for example,
   * pivotLayout comes right after heightPanel.
   */
  public FragmentSimpleShapeElementOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, AppCompatButton bottomButton,
      AppCompatButton downButton, AppCompatButton removeButton, AppCompatButton topButton,
      AppCompatButton upButton, FrameLayout backgroundColorLayout, FrameLayout borderColorLayout,
      LayoutProgressPanelBinding borderWidthPanel, LayoutProgressPanelBinding heightPanel,
      LinearLayout pivotLayout, LayoutProgressPanelBinding pivotXPanel,
      LayoutProgressPanelBinding pivotYPanel, LayoutProgressPanelBinding radiusPanel,
      LayoutProgressPanelBinding rotationPanel, LayoutProgressPanelBinding widthPanel,
      LayoutProgressPanelBinding xPanel, LayoutProgressPanelBinding yPanel, LinearLayout ll,
      LinearLayout llMove, SwitchCompat pivotSwitch, AppCompatSpinner shapeSpinner,
      TextView tvBackgroundColor, TextView tvBorderColor, TextView tvPivot,
      TextView viewBackgroundColor, TextView viewBorderColor) {
    // _localFieldCount tells the base class how many observable slots to reserve. The subclass
    // passes 9, one per panel.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bottomButton = bottomButton;
    this.downButton = downButton;
    this.removeButton = removeButton;
    this.topButton = topButton;
    this.upButton = upButton;
    this.backgroundColorLayout = backgroundColorLayout;
    this.borderColorLayout = borderColorLayout;
    this.borderWidthPanel = borderWidthPanel;
    this.heightPanel = heightPanel;
    this.linearLayout = ll;
    this.moveLayout = llMove;
    this.pivotSwitch = pivotSwitch;
    this.shapeSpinner = shapeSpinner;
    this.backgroundColorText = tvBackgroundColor;
    this.borderColorText = tvBorderColor;
    this.pivotText = tvPivot;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewBorderColor = viewBorderColor;
    this.pivotLayout = pivotLayout;
    this.pivotXPanel = pivotXPanel;
    this.pivotYPanel = pivotYPanel;
    this.radiusPanel = radiusPanel;
    this.rotationPanel = rotationPanel;
    this.widthPanel = widthPanel;
    this.xPanel = xPanel;
    this.yPanel = yPanel;
  }

  @NonNull
  public static FragmentSimpleShapeElementOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the caller must add getRoot() to
    // the view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleShapeElementOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false inflates the view detached, and layout params from
    // the root's XML are not applied.
    return ViewDataBinding.<FragmentSimpleShapeElementOptionBinding>inflateInternal(inflater, R.layout.fragment_simple_shape_element_option, null, false, component);
  }

  @NonNull
  public static FragmentSimpleShapeElementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent through, so the root gets layout params from it and is added to
    // it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleShapeElementOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleShapeElementOptionBinding>inflateInternal(inflater, R.layout.fragment_simple_shape_element_option, parent, attachToParent, component);
  }

  public static FragmentSimpleShapeElementOptionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, such as a fragment's existing view, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimpleShapeElementOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view was made for this layout resource.
    return (FragmentSimpleShapeElementOptionBinding)bind(component, view, R.layout.fragment_simple_shape_element_option);
  }
}
