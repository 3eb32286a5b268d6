/*
 * Concrete binding for the widget configuration screen. A static table maps five view ids to slots
 * 1 to 5, mapBindings fills an array of six with the CoordinatorLayout root at slot 0, and the
 * constructor casts each slot to its widget type for the parent's fields. Rebinding is reduced to
 * a dirty flag guarded by the object's lock: invalidateAll sets it and executeBindings clears it
 * without writing to any view.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class ActivityAppWidgetConfigureBindingImpl extends ActivityAppWidgetConfigureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.bottom_app_bar, 3);
        sViewsWithIds.put(R.id.tabs_layout, 4);
        sViewsWithIds.put(R.id.btn_template, 5);
    }

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAppWidgetConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAppWidgetConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slots go in as 3, 5, 2, 1, 4 rather
        // than in slot order. Swapping the two FrameLayout slots (2 and 1) would still compile but
        // bind cover and main the wrong way round.
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to run executeBindings later, and hasPendingBindings
        // returns true until that happens.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
