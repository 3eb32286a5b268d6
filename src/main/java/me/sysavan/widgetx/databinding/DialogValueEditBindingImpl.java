/*
 * Binds the value-editing dialog's layout by mapping its views into a three-slot array: slot 0
 * holds the root frame, and slots 2 and 1 go to the superclass as the edit text and its input
 * layout. The dirty-flag methods share one long under the object's lock, and executeBindings only
 * resets it to zero.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class DialogValueEditBindingImpl extends DialogValueEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is kept for the root view, so ids start at 1. The size 3 passed to mapBindings
        // is the highest index here, 2, plus one.
        sViewsWithIds.put(R.id.til_value, 1);
        sViewsWithIds.put(R.id.tiet_value, 2);
    }

    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings reports pending work even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public DialogValueEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array by the indices above,
        // and the three-argument constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogValueEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once its slot is filled; setRootTag then records this binding on
        // the root view so later lookups from that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a pass through requestRebind, so hasPendingBindings
        // stays true until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll, hasPendingBindings and executeBindings all read or write the flag
            // only while holding this object's lock.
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
            mDirtyFlags = 0;
        }
    }
}
