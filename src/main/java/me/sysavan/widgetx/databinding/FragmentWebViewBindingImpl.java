/*
 * Connects the web-view layout to its typed fields: the static table assigns four view ids to
 * slots 1 to 4, mapBindings fills a five-slot array from the root, and the second constructor
 * casts each slot to its view type for the parent while keeping the root LinearLayout from slot 0.
 * The dirty flag starts with every bit set, invalidateAll narrows it to 0x1 and requests a rebind,
 * and executeBindings resets it to zero.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.pb, 3);
        sViewsWithIds.put(R.id.layout_parent, 4);
    }

    /**
     * Starting at -1L makes hasPendingBindings true even before the constructor's invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the parent constructor's parameter order rather than slot order, so
        // slot 2 comes first and slot 1 last. Each cast must match the view declared under the id
        // mapped to that slot.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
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
