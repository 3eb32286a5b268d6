/*
 * Concrete binding for the action editor layout. It places eight views that have ids, plus a
 * FrameLayout root, into a nine-slot array and passes the eight to the superclass constructor. The
 * layout declares no variables or observed fields, so executeBindings only clears the shared dirty
 * flag. invalidateAll sets that flag to 1 and hasPendingBindings checks it under the same lock.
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

public class FragmentActionEditBindingImpl extends FragmentActionEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 hold these ids and slot 0 holds the root. The size 9 passed to mapBindings
        // is the highest index plus one.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_confirm, 2);
        sViewsWithIds.put(R.id.til_action_data, 3);
        sViewsWithIds.put(R.id.tiet_action_data, 4);
        sViewsWithIds.put(R.id.til_action_desc, 5);
        sViewsWithIds.put(R.id.tiet_action_desc, 6);
        sViewsWithIds.put(R.id.spinner_action_type, 7);
        sViewsWithIds.put(R.id.sc_misoperation, 8);
    }

    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Starts with all bits set, so a pass is pending as soon as the binding exists.
     */
    public long mDirtyFlags = -1L;

    public FragmentActionEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentActionEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass's parameter order. For example, bindings[2],
        // ib_confirm, becomes ibConfirm and then confirmButton. bindings[4], tiet_action_data,
        // ends up in actionDataEdit, and bindings[6], tiet_action_desc, ends up in actionDescEdit.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root so the binding
        // can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a pass through requestRebind.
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
            // Reads the flag under the lock used by every method that writes it.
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
            // With no bound expressions, completing a pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
