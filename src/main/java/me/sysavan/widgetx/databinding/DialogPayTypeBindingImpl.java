/*
 * Concrete binding for the pay type layout. mapBindings collects the root and the two ids in
 * sViewsWithIds into a three-slot array, and the array constructor casts them into the base fields
 * and mboundView0. Without variables or observed fields, mDirtyFlags is all the state there is.
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it without changing
 * any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class DialogPayTypeBindingImpl extends DialogPayTypeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    // tv_pay_for takes slot 1 and layout_pay_type takes slot 2; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pay_for, 1);
    sViewsWithIds.put(R.id.layout_pay_type, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DialogPayTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] goes first because the base constructor takes the LinearLayout first.
    // mboundView0 is a separate LinearLayout, the root in slot 0, not layoutPayType.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
