/*
 * Concrete binding for layout_score. It locates its views once through the id table and keeps the
 * outer relative layout in mboundView0. One dirty flag tracks pending work: construction sets it
 * and executeBindings clears it without touching any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class LayoutScoreBindingImpl extends LayoutScoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers for the three child ids; slot 0, absent here, is the root relative layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message, 1);
    sViewsWithIds.put(R.id.btn_sec, 2);
    sViewsWithIds.put(R.id.btn_first, 3);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public LayoutScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LayoutScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // firstButton takes slot 3 (btn_first) and secondButton takes slot 2 (btn_sec), so the casts
    // follow the table, not the declaration order.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag on the root view that the binding lookup used.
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
