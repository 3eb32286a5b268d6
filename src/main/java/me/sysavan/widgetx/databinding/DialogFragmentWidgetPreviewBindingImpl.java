/*
 * Concrete binding for the widget preview layout. mapBindings fills a seven-slot array from the
 * ids in sViewsWithIds, and the array constructor casts each slot to its view type before handing
 * the views to the base class. mDirtyFlags is the only state. invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings checks it under the same lock, and executeBindings just
 * clears it, since no variable feeds any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class DialogFragmentWidgetPreviewBindingImpl extends DialogFragmentWidgetPreviewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    // Slots 1 to 6 are fixed here and read by index in the array constructor; slot 0 holds the
    // root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background, 1);
    sViewsWithIds.put(R.id.iv_preview, 2);
    sViewsWithIds.put(R.id.btn_export, 3);
    sViewsWithIds.put(R.id.btn_create_new, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.btn_edit, 6);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogFragmentWidgetPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DialogFragmentWidgetPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes cancel first, so bindings[5] (btn_cancel) is passed first. Then
    // come bindings[4] create new, bindings[6] edit, bindings[3] export, bindings[1] background
    // and bindings[2] preview. Moving an id to another slot in the static map requires the
    // matching cast here to change too.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (me.sysavan.widgetx.view.WidgetImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The constructor ends by marking the binding dirty, so a rebind is queued as soon as it
    // exists.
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
