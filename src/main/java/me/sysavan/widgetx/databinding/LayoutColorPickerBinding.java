/*
 * Gives typed access to the color picker layout: a palette, a hex entry field with a symbol label,
 * a mode image, horizontal and vertical seek bars, a color history, and a preview area around a
 * color view. All inflate overloads end in ViewDataBinding.inflateInternal with the color picker
 * layout id. The bind overloads wrap an existing tree and cast the result. The subclass passes the
 * mapped views to the constructor, which stores each one in a final field, so the references stay
 * fixed for the binding's life.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.colorpicker.ColorHistoryView;
import me.sysavan.widgetx.colorpicker.ColorPickerView;
import me.sysavan.widgetx.colorpicker.HorizontalColorSeekBar;
import me.sysavan.widgetx.colorpicker.VerticalColorSeekBar;
import me.sysavan.widgetx.view.PreviewLayout;

public abstract class LayoutColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final ColorHistoryView colorHistory;

  @NonNull
  public final EditText etColorHex;

  @NonNull
  public final HorizontalColorSeekBar alphaSeekBar;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final ColorPickerView ivPalette;

  @NonNull
  public final PreviewLayout colorPreview;

  @NonNull
  public final FrameLayout pickLayout;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final VerticalColorSeekBar alphaVerticalSeekBar;

  @NonNull
  public final VerticalColorSeekBar darkVerticalSeekBar;

  /**
   * Typed only as a plain View, so color-specific calls need a cast or a view-level API.
   */
  @NonNull
  public final View colorView;

  public LayoutColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorHistoryView colorHistory, EditText colorHexEdit, HorizontalColorSeekBar alphaSeekBar,
      ImageView modeImage, ColorPickerView paletteView, PreviewLayout colorPreview,
      FrameLayout pickLayout, TextView symbolText, VerticalColorSeekBar alphaVerticalSeekBar,
      VerticalColorSeekBar darkVerticalSeekBar, View colorView) {
    // The base constructor runs before any field is set, so it cannot read these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorHistory = colorHistory;
    // Parameter names differ from field names here: colorHexEdit is stored as etColorHex, and
    // paletteView as ivPalette.
    this.etColorHex = colorHexEdit;
    this.alphaSeekBar = alphaSeekBar;
    this.modeImage = modeImage;
    this.ivPalette = paletteView;
    this.colorPreview = colorPreview;
    this.pickLayout = pickLayout;
    this.symbolText = symbolText;
    // The two vertical bars share a type, so only argument position tells alphaVerticalSeekBar
    // from darkVerticalSeekBar; swapping the arguments swaps the fields silently.
    this.alphaVerticalSeekBar = alphaVerticalSeekBar;
    this.darkVerticalSeekBar = darkVerticalSeekBar;
    this.colorView = colorView;
  }

  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view group and DataBindingUtil's default component, so the caller
    // must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root so the layout parameters resolve against it, whether or not the tree is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_color_picker, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the tree is added to root before the binding is returned.
    return (LayoutColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_color_picker, root, attachToRoot, bindingComponent);
  }

  public static LayoutColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutColorPickerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a binding built for layout_color_picker; any other layout type throws
    // ClassCastException.
    return (LayoutColorPickerBinding) bind(bindingComponent, view, R.layout.layout_color_picker);
  }
}
