/*
 * Maps the inflated fragment_text_element_option tree into a 41-slot array, passes the slots to
 * the parent constructor, and wires eight included progress-panel bindings as children. The static
 * tables tell mapBindings where each view lands: the include tables put the panels into slots 3 to
 * 10 under the containers in slots 1 and 2, and the id table puts the views with ids into slots 11
 * to 40. A change in a child sets one bit in mDirtyFlags through onFieldChange, and
 * hasPendingBindings reports those bits or any pending child work. executeBindings clears the bits
 * and runs each child, since this binding sets no values of its own.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.sysavan.widgetx.view.NestedScrollableHost;

public class FragmentTextElementOptionBindingImpl extends FragmentTextElementOptionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Slots 0 and 1 have no field in the parent class, so they are kept here.
   */
  @NonNull
  public final NestedScrollableHost mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  /**
   * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
   * invalidateAll. Bits 0x1 to 0x80 each mark one changed child, and 0x100 marks a full rebind
   * request.
   */
  public long mDirtyFlags = -1L;

  static {
    // 41 must equal the slot count passed to mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    // Under slot 1, six panels fill slots 3, 4, 5, 6, 7 and 10. The constructor reads them as
    // layoutTextSize, layoutWidth, layoutX, layoutY, layoutRotation and layoutShadow.
    sIncludes.setIncludes(1, 
            new String[] {"layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {3, 4, 5, 6, 7, 10},
            new int[] {me.sysavan.leafwidget.R.layout.layout_progress_panel,me.sysavan.leafwidget.R.layout.layout_progress_panel,me.sysavan.leafwidget.R.layout.layout_progress_panel,me.sysavan.leafwidget.R.layout.layout_progress_panel,me.sysavan.leafwidget.R.layout.layout_progress_panel,me.sysavan.leafwidget.R.layout.layout_progress_panel});
    // Under slot 2, which becomes layoutPivot, two panels fill slots 8 and 9, read as layoutPivotX
    // and layoutPivotY.
    sIncludes.setIncludes(2, 
            new String[] {"layout_progress_panel", "layout_progress_panel"},
            new int[] {8, 9},
            new int[] {me.sysavan.leafwidget.R.layout.layout_progress_panel,me.sysavan.leafwidget.R.layout.layout_progress_panel});
    // The constructor's casts depend on these indices, so a view id and its slot must change
    // together with the matching constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_pivot, 11);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.sc_pivot, 12);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_shadow_color, 13);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_shadow_color, 14);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.view_shadow_color, 15);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_align, 16);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.toggle_group_align, 17);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.mb_left, 18);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.mb_center, 19);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.mb_right, 20);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_text_color, 21);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_text_color, 22);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.view_color, 23);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_style, 24);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.cb_bold, 25);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.cb_italic, 26);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.cb_underline, 27);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_display_state, 28);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_edit, 29);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_edit, 30);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_origin, 31);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_typeface, 32);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.ll_move, 33);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_up, 34);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_top, 35);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_bottom, 36);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_down, 37);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.ll, 38);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_remove, 39);
    sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_action, 40);
  }

  public FragmentTextElementOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root once and returns the 41-slot array that the next
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  public FragmentTextElementOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the number of observed local fields, one per panel binding, matching localFieldId 0 to
    // 7 in onFieldChange. Each argument is cast from the slot the tables assigned it: for example,
    // slot 2 becomes layoutPivot and slot 38 becomes llContent.
    super(bindingComponent, root, 8
        , (androidx.appcompat.widget.AppCompatButton) bindings[40]
        , (androidx.appcompat.widget.AppCompatButton) bindings[36]
        , (androidx.appcompat.widget.AppCompatButton) bindings[28]
        , (androidx.appcompat.widget.AppCompatButton) bindings[37]
        , (androidx.appcompat.widget.AppCompatButton) bindings[29]
        , (androidx.appcompat.widget.AppCompatButton) bindings[31]
        , (androidx.appcompat.widget.AppCompatButton) bindings[39]
        , (androidx.appcompat.widget.AppCompatButton) bindings[35]
        , (androidx.appcompat.widget.AppCompatButton) bindings[32]
        , (androidx.appcompat.widget.AppCompatButton) bindings[34]
        , (android.widget.CheckBox) bindings[25]
        , (android.widget.CheckBox) bindings[26]
        , (android.widget.CheckBox) bindings[27]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[2]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[8]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[9]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[7]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[10]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[21]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[3]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[4]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[5]
        , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[6]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[33]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        );
    // Tags are cleared once the slots are filled, so these views no longer carry the binding tags
    // that mapBindings used to find them.
    this.layoutPivot.setTag(null);
    // Registering each panel as a contained binding ties it to this binding's lifecycle. The same
    // eight panels are also handled one by one in invalidateAll, hasPendingBindings,
    // setLifecycleOwner and executeBindings.
    setContainedBinding(this.layoutPivotX);
    setContainedBinding(this.layoutPivotY);
    setContainedBinding(this.layoutRotation);
    setContainedBinding(this.layoutShadow);
    setContainedBinding(this.layoutTextSize);
    setContainedBinding(this.layoutWidth);
    setContainedBinding(this.layoutX);
    setContainedBinding(this.layoutY);
    this.mboundView0 = (NestedScrollableHost) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links the root view back to this binding, so lookups on that view through DataBindingUtil
    // return it.
    setRootTag(root);
    // Runs last, because it touches the eight panel fields and they are only set by this point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags takes the lock on this binding, so a bit set by an
    // onChange method cannot be lost between a read and a write.
    synchronized(this) {
        // 0x100 sits above the eight child bits. This assignment replaces any bits already set
        // rather than adding to them.
        mDirtyFlags = 0x100L;
    }
    layoutTextSize.invalidateAll();
    layoutWidth.invalidateAll();
    layoutX.invalidateAll();
    layoutY.invalidateAll();
    layoutRotation.invalidateAll();
    layoutPivotX.invalidateAll();
    layoutPivotY.invalidateAll();
    layoutShadow.invalidateAll();
    // requestRebind schedules executeBindings to run later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including 0x100 after invalidateAll and the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The children are asked only when this binding's own flags are clear, and the check stops at
    // the first child with pending work.
    if (layoutTextSize.hasPendingBindings()) {
        return true;
    }
    if (layoutWidth.hasPendingBindings()) {
        return true;
    }
    if (layoutX.hasPendingBindings()) {
        return true;
    }
    if (layoutY.hasPendingBindings()) {
        return true;
    }
    if (layoutRotation.hasPendingBindings()) {
        return true;
    }
    if (layoutPivotX.hasPendingBindings()) {
        return true;
    }
    if (layoutPivotY.hasPendingBindings()) {
        return true;
    }
    if (layoutShadow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner to each panel ties their observation to the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutTextSize.setLifecycleOwner(lifecycleOwner);
    layoutWidth.setLifecycleOwner(lifecycleOwner);
    layoutX.setLifecycleOwner(lifecycleOwner);
    layoutY.setLifecycleOwner(lifecycleOwner);
    layoutRotation.setLifecycleOwner(lifecycleOwner);
    layoutPivotX.setLifecycleOwner(lifecycleOwner);
    layoutPivotY.setLifecycleOwner(lifecycleOwner);
    layoutShadow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutWidth((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 1 :
        return onChangeLayoutX((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 2 :
        return onChangeLayoutShadow((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 3 :
        return onChangeLayoutRotation((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 4 :
        return onChangeLayoutPivotX((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 5 :
        return onChangeLayoutY((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 6 :
        return onChangeLayoutTextSize((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
      case 7 :
        return onChangeLayoutPivotY((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each onChange method reacts only to fieldId 0, the whole-object change, by OR-ing its own bit
   * into mDirtyFlags and returning true. Any other fieldId returns false and leaves the flags
   * unchanged.
   */
  public final boolean onChangeLayoutWidth(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutWidth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutX(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutX, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Example: after invalidateAll leaves 0x100, a whole-object change on the shadow panel gives
   * 0x100 | 0x4 = 0x104.
   */
  public final boolean onChangeLayoutShadow(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutShadow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutRotation(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRotation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutPivotX(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutPivotX, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutY(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutY, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutTextSize(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutTextSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutPivotY(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutPivotY, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are cleared under the lock before the children run, so a change that arrives while
    // they execute sets a fresh bit that survives for the next pass. The individual bits are never
    // inspected, so every pass runs all eight panels.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each panel's pending bindings right away, in this fixed order from text size through
    // shadow.
    executeBindingsOn(layoutTextSize);
    executeBindingsOn(layoutWidth);
    executeBindingsOn(layoutX);
    executeBindingsOn(layoutY);
    executeBindingsOn(layoutRotation);
    executeBindingsOn(layoutPivotX);
    executeBindingsOn(layoutPivotY);
    executeBindingsOn(layoutShadow);
  }
}
