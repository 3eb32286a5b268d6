/*
 * Builds the color picker binding from its view tree. Eleven ids get slots 1 to 11, and slot 0 is
 * the root RelativeLayout. mapBindings fills twelve slots, and the constructor casts and reorders
 * them into the parent's parameter list, which follows the field order, not the slot order. Since
 * the layout declares no variables, binding passes only reset the dirty flag.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class LayoutColorPickerBindingImpl extends LayoutColorPickerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two vertical bars take slots 1 and 2, and the constructor depends on that to tell alpha
    // from dark.
    sViewsWithIds.put(R.id.vcs_alpha, 1);
    sViewsWithIds.put(R.id.vcs_dark, 2);
    sViewsWithIds.put(R.id.layout_pick, 3);
    sViewsWithIds.put(R.id.iv_palette, 4);
    sViewsWithIds.put(R.id.layout_color, 5);
    sViewsWithIds.put(R.id.view_color, 6);
    sViewsWithIds.put(R.id.tv_symbol, 7);
    sViewsWithIds.put(R.id.et_color_hex, 8);
    sViewsWithIds.put(R.id.iv_mode, 9);
    sViewsWithIds.put(R.id.hcs_alpha, 10);
    sViewsWithIds.put(R.id.chv, 11);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public LayoutColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve is the root plus eleven ids; adding an id to the table without raising this count
    // leaves no array slot for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public LayoutColorPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters: history 11, hex field 8, horizontal alpha bar 10,
    // mode image 9, palette 4, preview layout 5, pick frame 3, symbol 7, then vertical alpha 1,
    // vertical dark 2 and color view 6.
    super(bindingComponent, root, 0, (me.sysavan.widgetx.colorpicker.ColorHistoryView) bindings[11]
        , (android.widget.EditText) bindings[8]
        , (me.sysavan.widgetx.colorpicker.HorizontalColorSeekBar) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (me.sysavan.widgetx.colorpicker.ColorPickerView) bindings[4]
        , (me.sysavan.widgetx.view.PreviewLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (me.sysavan.widgetx.colorpicker.VerticalColorSeekBar) bindings[1]
        , (me.sysavan.widgetx.colorpicker.VerticalColorSeekBar) bindings[2]
        , (android.view.View) bindings[6]
    );
    // The root takes no id entry, because mapBindings always puts the tree's root at index 0.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The initial all-ones flag becomes 1 here, and a first pass is requested, which then clears
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, clearing the flag is all a pass does; hasPendingBindings
    // then reports false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
