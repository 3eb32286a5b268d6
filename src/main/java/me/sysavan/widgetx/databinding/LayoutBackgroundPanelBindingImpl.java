/*
 * Builds the background panel binding. A static table gives the toggle group slot 1 and the four
 * buttons slots 2 to 5. mapBindings fills six slots, counting the root FrameLayout at slot 0, and
 * the constructor reorders them into the parent's parameter list. With no layout variables, the
 * dirty flag only records whether the initial pass has run.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class LayoutBackgroundPanelBindingImpl extends LayoutBackgroundPanelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here decide which array index each view lands in, and they must match the
    // indexes read in the constructor below.
    sViewsWithIds.put(R.id.toggle_group, 1);
    sViewsWithIds.put(R.id.mb_empty, 2);
    sViewsWithIds.put(R.id.mb_lines, 3);
    sViewsWithIds.put(R.id.mb_grids, 4);
    sViewsWithIds.put(R.id.mb_black, 5);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public LayoutBackgroundPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LayoutBackgroundPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameters run black, empty, grids, lines, group, so the slots read 5
    // (mb_black), 2 (mb_empty), 4 (mb_grids), 3 (mb_lines), then 1 (toggle_group).
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[1]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 1 and asks the base class to schedule the first
    // pass.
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
    // No observable fields are bound, so no change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
