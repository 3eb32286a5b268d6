/*
 * Creates the kwgt resource item binding from its view tree. mapBindings fills a four-slot array:
 * slot 0 is the root RelativeLayout, and slots 1 to 3 are the preview image, check box and text
 * view. The array constructor casts these into the superclass. Nothing is bound to variables or
 * observed, so the dirty flag just records that a pass is pending.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemKwgtResourceBindingImpl extends RecyclerItemKwgtResourceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers follow the order of the entries here, not the superclass parameters. There
        // are four slots in all, counting the root at 0.
        sViewsWithIds.put(R.id.iv_preview, 1);
        sViewsWithIds.put(R.id.cb_selected, 2);
        sViewsWithIds.put(R.id.tv, 3);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RecyclerItemKwgtResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecyclerItemKwgtResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in parameter order: slot 2 becomes cbSelected, slot 1 ivPreview, and slot
        // 3 tv.
        super(bindingComponent, root, 0
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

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
        // Returns true for any variableId and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
