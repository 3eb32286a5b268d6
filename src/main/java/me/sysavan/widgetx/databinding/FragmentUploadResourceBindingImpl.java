/*
 * Fills the view fields of the upload-resource binding from a LinearLayout root and keeps a
 * pending-rebind flag. mapBindings walks the view tree and places each view whose id is in
 * sViewsWithIds into that id's slot of an 11-entry array, with the root at slot 0. The array
 * constructor then casts the slots into the superclass parameters. dirtyFlags is written and read
 * only under the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentUploadResourceBindingImpl extends FragmentUploadResourceBinding  {

    /**
     * There are no included layouts, so null is passed straight to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor below reads from. Changing one
        // means changing the matching bindings[...] cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_confirm, 2);
        sViewsWithIds.put(R.id.layout_upload, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv_file_size, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.layout_success, 8);
        sViewsWithIds.put(R.id.btn_to_my_share, 9);
        sViewsWithIds.put(R.id.btn_exit, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public FragmentUploadResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the highest slot (10) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentUploadResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order. For example, slot 10
        // (btn_exit) becomes btnExit as a MaterialButton, and slot 5 (iv) becomes the ImageView
        // stored in image.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // If the layout's root were not a LinearLayout, this cast would throw.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // The root's own tag is cleared just before so that setRootTag can record this binding on
        // the root view.
        setRootTag(root);
        // Marking the binding dirty at the end of construction schedules one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables exist to evaluate, so resetting the flags completes the rebind.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
