/*
 * Maps three slots: the root at 0, the included index layout at 1 inside the root, and the toolbar
 * at 2 by id. It also links the included binding as a child. No values of its own are bound: bit
 * 0x2 marks a full invalidation and bit 0x1 a whole-object change of the child. executeBindings
 * clears both bits without reading them and then runs the child's bindings.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class FragmentQuicklyNotInstalledBindingImpl extends FragmentQuicklyNotInstalledBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots in all. The include is nested directly in slot 0, the root, and takes slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_quickly_index"},
                new int[]{1},
                new int[]{R.layout.layout_quickly_index});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2. The field is
     * initialized after the super call returns.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentQuicklyNotInstalledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentQuicklyNotInstalledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field matches the only id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1
                , (me.sysavan.widgetx.databinding.LayoutQuicklyIndexBinding) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Makes the included binding a child, which is why invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.layout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 with field id 0, a change of the whole object, sets bit 0x1. Any other
        // pair returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bits are discarded because no view depends on them. The child still runs its own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layout);
    }
}
