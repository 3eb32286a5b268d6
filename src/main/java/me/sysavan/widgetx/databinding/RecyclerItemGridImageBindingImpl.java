/*
 * Concrete binding for the grid image item. It finds the layout's views through mapBindings and
 * hands them to the abstract parent, and it tracks pending work in one dirty-flag word. No
 * variables or observable fields exist, so setVariable accepts anything, onFieldChange ignores
 * events and executeBindings only clears the flags. invalidateAll sets bit 0x1 and schedules a
 * rebind; when the framework runs it, executeBindings zeroes the flags and hasPendingBindings
 * turns false.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemGridImageBindingImpl extends RecyclerItemGridImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each view id its slot in the array that mapBindings fills; slot 0 is the root, so
        // the ids take slots 1 to 4.
        sViewsWithIds.put(R.id.iv_preview, 1);
        sViewsWithIds.put(R.id.layout_select, 2);
        sViewsWithIds.put(R.id.layout_checkable, 3);
        sViewsWithIds.put(R.id.cb_selected, 4);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RecyclerItemGridImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root slot plus the four id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecyclerItemGridImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is watched. Slots go in the parent's argument
        // order, so slot 4 (cb_selected) becomes cbSelected and slot 1 (iv_preview) becomes
        // ivPreview.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout. It is written under the same lock that
            // hasPendingBindings and executeBindings take.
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
        // Returns true for any id and value and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated; zeroing the flags is the whole work, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
