/*
 * Concrete binding for the resource selector layout. The two-argument constructor asks mapBindings
 * to collect the views listed in sViewsWithIds, and the three-argument constructor casts that
 * array into the base fields and mboundView0. With no variables and no observed fields, the only
 * state is mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it without touching any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class DialogFragmentResourceSelectorBindingImpl extends DialogFragmentResourceSelectorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    // Slots 1 to 3 must match the casts in the three-argument constructor; slot 0 is kept for the
    // root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_close, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public DialogFragmentResourceSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 sizes the bindings array: one slot for the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogFragmentResourceSelectorBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields means this layout observes nothing, which is consistent with onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag associates this binding with the root view before the
    // first invalidateAll marks it dirty.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
