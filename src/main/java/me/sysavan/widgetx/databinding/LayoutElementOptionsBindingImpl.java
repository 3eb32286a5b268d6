/*
 * Binds the element options bar: the static table places a close button and seven action buttons
 * (alignment, select all, delete selection) in slots 1 to 8. mapBindings fills a nine-slot array
 * with the root LinearLayout at slot 0, and the second constructor passes the casts to the parent.
 * The layout has no variables, so the only state is a dirty flag raised by invalidateAll and
 * cleared by executeBindings.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class LayoutElementOptionsBindingImpl extends LayoutElementOptionsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_close, 1);
        sViewsWithIds.put(R.id.btn_align_left, 2);
        sViewsWithIds.put(R.id.btn_align_center, 3);
        sViewsWithIds.put(R.id.btn_align_right, 4);
        sViewsWithIds.put(R.id.btn_align_top, 5);
        sViewsWithIds.put(R.id.btn_align_bottom, 6);
        sViewsWithIds.put(R.id.btn_select_all, 7);
        sViewsWithIds.put(R.id.btn_delete_select, 8);
    }

    /**
     * -1L keeps every bit set until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutElementOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutElementOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: bottom (6), center (3), left
        // (2), right (4), top (5), delete selection (8), select all (7), then the close button
        // (1).
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ImageButton) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id without storing the value, since this layout has none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to run, so this only marks the bindings as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
