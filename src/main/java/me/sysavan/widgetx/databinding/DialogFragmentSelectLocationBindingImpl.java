/*
 * Concrete binding for the location selection layout. The two-argument constructor has mapBindings
 * fill a seven-slot array from the ids in sViewsWithIds, and the three-argument constructor casts
 * those slots into the base fields and the root LinearLayout. No variables or observed fields
 * exist, so mDirtyFlags is the only state. invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0 without updating any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class DialogFragmentSelectLocationBindingImpl extends DialogFragmentSelectLocationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    // Each id gets a fixed slot from 1 to 6; slot 0 is kept for the root LinearLayout cast into
    // mboundView0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_province, 2);
    sViewsWithIds.put(R.id.tv_sub_0, 3);
    sViewsWithIds.put(R.id.tv_sub_1, 4);
    sViewsWithIds.put(R.id.tv_sub_2, 5);
    sViewsWithIds.put(R.id.list, 6);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogFragmentSelectLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DialogFragmentSelectLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder the array into the base constructor's parameter order. bindings[6], the
    // list, goes first even though it has the highest slot, followed by slots 1 to 5 for the
    // toolbar and the four text views.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a rebind is requested right after construction.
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
