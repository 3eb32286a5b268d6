/*
 * Fills the web-resource binding from a LinearLayout root and keeps a flag for pending rebinds.
 * mapBindings reads the view tree into a 6-entry array, using sViewsWithIds to put each known id
 * into its slot and the root at slot 0. The array constructor then casts the slots into the
 * superclass parameters. dirtyFlags is guarded by the instance lock across invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentWebResourceBindingImpl extends FragmentWebResourceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so this stays null.
        sIncludes = null;
        // The slots 1 to 5 here are the indexes the constructor reads, and slot 0 is reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_search, 2);
        sViewsWithIds.put(R.id.et_url, 3);
        sViewsWithIds.put(R.id.layout_parent, 4);
        sViewsWithIds.put(R.id.pb, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public FragmentWebResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the highest slot (5) plus one; a view added with slot 6 would need 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentWebResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // pb is at slot 5 and becomes the pb argument. The casts must match the layout's
        // view types.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // If the layout's root changed type, this cast would throw at construction.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // The tag was cleared just above so this binding can be stored on the root view.
        setRootTag(root);
        // The flag starts set, so one rebind runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // It reads under the lock so a flag set on another thread is visible.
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
            // Clearing the flags completes the rebind, as there are no variables to apply.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
