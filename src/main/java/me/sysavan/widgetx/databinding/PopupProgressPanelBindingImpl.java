/*
 * Concrete binding for popup_progress_panel. mapBindings places the seven buttons in the array
 * slots named by the id table, and the constructor passes them to the parent and keeps the outer
 * material card in mboundView0. A single dirty flag is set at construction and cleared by
 * executeBindings, which writes nothing to the views.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class PopupProgressPanelBindingImpl extends PopupProgressPanelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Here the slot order matches the parent's parameter order: btn_0 is in slot 1 and so on
    // through btn_paste in slot 7.
    sViewsWithIds.put(R.id.btn_0, 1);
    sViewsWithIds.put(R.id.btn_1, 2);
    sViewsWithIds.put(R.id.btn_2, 3);
    sViewsWithIds.put(R.id.btn_3, 4);
    sViewsWithIds.put(R.id.btn_4, 5);
    sViewsWithIds.put(R.id.btn_copy, 6);
    sViewsWithIds.put(R.id.btn_paste, 7);
  }
  // views
  @NonNull
  public final com.google.android.material.card.MaterialCardView mboundView0;

  public PopupProgressPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root card at 0 and seven buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public PopupProgressPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (Button) bindings[7]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so that the views and root tag are in place before a rebind is requested.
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
        // Any nonzero value, including the all-ones start value, counts as pending.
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
