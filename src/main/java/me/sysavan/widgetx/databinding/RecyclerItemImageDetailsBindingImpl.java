/*
 * Fills in the image details item binding. mapBindings scans the inflated tree once into a
 * three-slot array, the second constructor casts the slots to the preview and delete views, and
 * the root frame is kept separately. With no variables or observable fields, the dirty flag only
 * marks that a first pass is due. executeBindings clears that flag without touching any view.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemImageDetailsBindingImpl extends RecyclerItemImageDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 and 2 must match the indices cast in the constructor below. Slot 0 is the root,
        // so the array size is 3.
        sViewsWithIds.put(R.id.iv_preview, 1);
        sViewsWithIds.put(R.id.tv_delete, 2);
    }

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public RecyclerItemImageDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecyclerItemImageDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (me.sysavan.widgetx.view.WidgetImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag that mapBindings read to place the root in slot 0. setRootTag then
        // records this binding on the root view.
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
