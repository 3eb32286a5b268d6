/*
 * Builds the kwgt import item binding from an inflated view tree. mapBindings fills a three-slot
 * array: slot 0 is the root RelativeLayout, and slots 1 and 2 are the import button and text view.
 * The array constructor casts these for the superclass. No variables exist, so setVariable accepts
 * every id and executeBindings only clears the dirty flag.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemKwgtImportBindingImpl extends RecyclerItemKwgtImportBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers are the indices the constructor casts: mb_import becomes a
        // MaterialButton at 1, and tv becomes a TextView at 2.
        sViewsWithIds.put(R.id.mb_import, 1);
        sViewsWithIds.put(R.id.tv, 2);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RecyclerItemKwgtImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecyclerItemKwgtImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind. As a result, hasPendingBindings is true
        // from construction until executeBindings clears the flag.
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
