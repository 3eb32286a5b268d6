/*
 * Binds the section-title row, whose root FrameLayout holds one TextView, to the abstract parent
 * binding. The two-argument constructor uses mapBindings to fill a two-slot array from the
 * inflated tree. The three-argument constructor then casts slot 0 to the root and slot 1 to the
 * title. There are no variables or observed fields, so binding only clears the dirty flag.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class RecyclerItemWidgetSectionBindingImpl extends RecyclerItemWidgetSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view's id maps to slot 1, and slot 0 stays reserved for the root. That gives
        // the array size of 2 used below.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public RecyclerItemWidgetSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerItemWidgetSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 is enough to mark a rebind as pending, since no other flag bits
                // exist.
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
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // There are no observed fields, so every change notification is ignored and false is
        // returned.
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Executing the bindings only clears the flags; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
