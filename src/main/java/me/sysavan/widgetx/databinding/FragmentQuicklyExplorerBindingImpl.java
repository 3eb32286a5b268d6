/*
 * Concrete binding for fragment_quickly_explorer that resolves a ten-slot view array and keeps the
 * included quick-index binding in step with itself. The constructor links that child, clears the
 * root tag and calls invalidateAll. mDirtyFlags holds bit 0 for child changes and bit 1 for a full
 * refresh. onFieldChange sets bit 0, hasPendingBindings checks both this binding and the child,
 * and executeBindings clears the flags and then runs the child's bindings; the lifecycle owner is
 * forwarded to the child as well.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class FragmentQuicklyExplorerBindingImpl extends FragmentQuicklyExplorerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, the include at 1 and ids at 2 to 9. The root frame in slot 0
        // hosts the layout_quickly_index include, which is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_quickly_index"},
                new int[]{1},
                new int[]{R.layout.layout_quickly_index});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.layout_input, 4);
        sViewsWithIds.put(R.id.til_input, 5);
        sViewsWithIds.put(R.id.tiet_input, 6);
        sViewsWithIds.put(R.id.til_title, 7);
        sViewsWithIds.put(R.id.tiet_title, 8);
        sViewsWithIds.put(R.id.btn_add, 9);
    }

    /**
     * All bits are set at start, so the binding stays pending until it is first executed.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentQuicklyExplorerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentQuicklyExplorerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super counts one observable local field, the included binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (me.sysavan.widgetx.databinding.LayoutQuicklyIndexBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
        // Links the child to this binding before invalidateAll below calls into it.
        setContainedBinding(this.layoutQuickly);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit (0x2), invalidates the child, then schedules the rebind.
     * Setting the flag first keeps hasPendingBindings true by the time the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutQuickly.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutQuickly.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutQuickly.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLayoutQuicklyChanged((me.sysavan.widgetx.databinding.LayoutQuicklyIndexBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, meaning the child changed as a whole, sets bit 0 and asks for a rebind by
     * returning true; other ids return false.
     */
    public final boolean onLayoutQuicklyChanged(me.sysavan.widgetx.databinding.LayoutQuicklyIndexBinding LayoutQuickly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared before the child runs, so a change that arrives meanwhile marks a new pass
     * instead of being wiped.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutQuickly);
    }
    // flag mapping
    //   flag 0 (0x1L): layoutQuickly
    //   flag 1 (0x2L): null
    // flag mapping end
}
