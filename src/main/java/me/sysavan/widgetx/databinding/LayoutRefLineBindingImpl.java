/*
 * Concrete binding for layout_ref_line. It finds the layout's views once and passes them to the
 * parent's fields. It tracks pending work with a single dirty flag that construction sets and
 * executeBindings clears without writing anything to the views.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class LayoutRefLineBindingImpl extends LayoutRefLineBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each child view's resource id to its slot in the array that mapBindings fills; slot 0
    // is not listed here and holds the outer panel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_label, 1);
    sViewsWithIds.put(R.id.ib_reduce, 2);
    sViewsWithIds.put(R.id.tv_value, 3);
    sViewsWithIds.put(R.id.ib_increase, 4);
    sViewsWithIds.put(R.id.ib_delete, 5);
    sViewsWithIds.put(R.id.sc_value, 6);
  }

  public LayoutRefLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 plus the six ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public LayoutRefLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: deleteButton takes slot 5 (ib_delete) and labelView
    // takes slot 1 (tv_label). Reordering either the table or these casts without the other hands
    // a field the wrong view.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[2]
        , (RelativeLayout) bindings[0]
        , (AppCompatSeekBar) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.layoutPanel.setTag(null);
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
