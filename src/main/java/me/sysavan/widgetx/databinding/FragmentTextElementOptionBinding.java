/*
 * Holds typed references to the views of the fragment_text_element_option layout, plus eight
 * LayoutProgressPanelBinding objects for the progress panels that layout includes. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. FragmentTextElementOptionBindingImpl in this package finds each view and hands
 * it to the constructor here. Every field is final and set once in that constructor, so callers
 * read the fields directly after inflation instead of searching the tree with findViewById.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import me.sysavan.leafwidget.R;

public abstract class FragmentTextElementOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnBottom;

  @NonNull
  public final AppCompatButton btnDisplayState;

  @NonNull
  public final AppCompatButton btnDown;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnOrigin;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final AppCompatButton btnTop;

  @NonNull
  public final AppCompatButton btnTypeface;

  @NonNull
  public final AppCompatButton btnUp;

  @NonNull
  public final CheckBox cbBold;

  @NonNull
  public final CheckBox cbItalic;

  @NonNull
  public final CheckBox cbUnderline;

  @NonNull
  public final FrameLayout layoutAlign;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutPivot;

  /**
   * The panel fields hold child bindings for an included layout rather than views, so a panel's
   * own widgets are reached through that binding's fields.
   */
  @NonNull
  public final LayoutProgressPanelBinding layoutPivotX;

  @NonNull
  public final LayoutProgressPanelBinding layoutPivotY;

  @NonNull
  public final LayoutProgressPanelBinding layoutRotation;

  @NonNull
  public final LayoutProgressPanelBinding layoutShadow;

  @NonNull
  public final FrameLayout layoutShadowColor;

  @NonNull
  public final FrameLayout layoutStyle;

  @NonNull
  public final FrameLayout layoutTextColor;

  @NonNull
  public final LayoutProgressPanelBinding layoutTextSize;

  @NonNull
  public final LayoutProgressPanelBinding layoutWidth;

  @NonNull
  public final LayoutProgressPanelBinding layoutX;

  @NonNull
  public final LayoutProgressPanelBinding layoutY;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final MaterialButton alignCenter;

  @NonNull
  public final MaterialButton alignLeft;

  @NonNull
  public final MaterialButton alignRight;

  @NonNull
  public final SwitchCompat switchPivot;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupAlign;

  @NonNull
  public final TextView textPivot;

  @NonNull
  public final TextView textShadowColor;

  @NonNull
  public final TextView textColorLabel;

  @NonNull
  public final TextView viewColor;

  @NonNull
  public final TextView viewShadowColor;

  /**
   * Arguments are assigned purely by position, so a caller must pass views in exactly this order.
   * _localFieldCount tells ViewDataBinding how many observed local fields to track; the Impl
   * subclass passes 8, one for each panel binding.
   */
  public FragmentTextElementOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAction, AppCompatButton btnBottom, AppCompatButton btnDisplayState,
      AppCompatButton btnDown, AppCompatButton btnEdit, AppCompatButton btnOrigin,
      AppCompatButton btnRemove, AppCompatButton btnTop, AppCompatButton btnTypeface,
      AppCompatButton btnUp, CheckBox cbBold, CheckBox cbItalic, CheckBox cbUnderline,
      FrameLayout layoutAlign, LinearLayout layoutEdit, LinearLayout layoutPivot,
      LayoutProgressPanelBinding layoutPivotX, LayoutProgressPanelBinding layoutPivotY,
      LayoutProgressPanelBinding layoutRotation, LayoutProgressPanelBinding layoutShadow,
      FrameLayout layoutShadowColor, FrameLayout layoutStyle, FrameLayout layoutTextColor,
      LayoutProgressPanelBinding layoutTextSize, LayoutProgressPanelBinding layoutWidth,
      LayoutProgressPanelBinding layoutX, LayoutProgressPanelBinding layoutY, LinearLayout ll,
      LinearLayout llMove, MaterialButton mbCenter, MaterialButton mbLeft, MaterialButton mbRight,
      SwitchCompat scPivot, MaterialButtonToggleGroup toggleGroupAlign, TextView tvPivot,
      TextView tvShadowColor, TextView tvTextColor, TextView viewColor, TextView viewShadowColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnBottom = btnBottom;
    this.btnDisplayState = btnDisplayState;
    this.btnDown = btnDown;
    this.btnEdit = btnEdit;
    this.btnOrigin = btnOrigin;
    this.btnRemove = btnRemove;
    this.btnTop = btnTop;
    this.btnTypeface = btnTypeface;
    this.btnUp = btnUp;
    this.cbBold = cbBold;
    this.cbItalic = cbItalic;
    this.cbUnderline = cbUnderline;
    this.layoutAlign = layoutAlign;
    this.layoutEdit = layoutEdit;
    this.layoutPivot = layoutPivot;
    this.layoutPivotX = layoutPivotX;
    this.layoutPivotY = layoutPivotY;
    this.layoutRotation = layoutRotation;
    this.layoutShadow = layoutShadow;
    this.layoutShadowColor = layoutShadowColor;
    this.layoutStyle = layoutStyle;
    this.layoutTextColor = layoutTextColor;
    this.layoutTextSize = layoutTextSize;
    this.layoutWidth = layoutWidth;
    this.layoutX = layoutX;
    this.layoutY = layoutY;
    // Field names differ from some parameter names: llContent comes from ll, layoutMove from
    // llMove, alignCenter, alignLeft and alignRight from mbCenter, mbLeft and mbRight, switchPivot
    // from scPivot, and textPivot, textShadowColor and textColorLabel from tvPivot, tvShadowColor
    // and tvTextColor.
    this.llContent = ll;
    this.layoutMove = llMove;
    this.alignCenter = mbCenter;
    this.alignLeft = mbLeft;
    this.alignRight = mbRight;
    this.switchPivot = scPivot;
    this.toggleGroupAlign = toggleGroupAlign;
    this.textPivot = tvPivot;
    this.textShadowColor = tvShadowColor;
    this.textColorLabel = tvTextColor;
    this.viewColor = viewColor;
    this.viewShadowColor = viewShadowColor;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root still supplies layout
   * parameters, but the caller must add the view to a parent itself.
   */
  @NonNull
  public static FragmentTextElementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths that take a parent end here, naming R.layout.fragment_text_element_option
   * so the runtime knows which binding to build.
   */
  @Deprecated
  @NonNull
  public static FragmentTextElementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextElementOptionBinding>inflateInternal(inflater, R.layout.fragment_text_element_option, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated with a null root and attachToRoot false, and its
   * root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentTextElementOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextElementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextElementOptionBinding>inflateInternal(inflater, R.layout.fragment_text_element_option, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTextElementOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextElementOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the runtime return a binding for fragment_text_element_option, which is
    // what lets the cast to this type hold.
    return (FragmentTextElementOptionBinding)bind(component, view, R.layout.fragment_text_element_option);
  }
}
