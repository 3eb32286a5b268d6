/*
 * Finds the views of a form layout whose root is a FrameLayout and hands them to the superclass
 * constructor as typed references. The static table sViewsWithIds maps each view id to a slot in
 * the array that mapBindings fills, and the three-argument constructor casts each slot to its
 * widget type. invalidateAll, hasPendingBindings and executeBindings share the synchronized
 * dirtyFlags field. invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it without writing any view values.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentTextOriginBindingImpl extends FragmentTextOriginBinding  {

    /**
     * Null because the layout pulls in no included layouts, and mapBindings receives it as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in the table because mapBindings puts the root view there, so the ids take
        // slots 1 through 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_confirm, 2);
        sViewsWithIds.put(R.id.til_title, 3);
        sViewsWithIds.put(R.id.tiet_title, 4);
        sViewsWithIds.put(R.id.til_url, 5);
        sViewsWithIds.put(R.id.tiet_url, 6);
        sViewsWithIds.put(R.id.til_content, 7);
        sViewsWithIds.put(R.id.tiet_content, 8);
        sViewsWithIds.put(R.id.til_author, 9);
        sViewsWithIds.put(R.id.tiet_author, 10);
        sViewsWithIds.put(R.id.til_interval, 11);
        sViewsWithIds.put(R.id.tiet_interval, 12);
        sViewsWithIds.put(R.id.tv_website, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_author, 15);
        sViewsWithIds.put(R.id.btn_delete, 16);
        sViewsWithIds.put(R.id.btn_all_text, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout root;

    public FragmentTextOriginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 must be one more than the highest slot in sViewsWithIds (17). A view
        // added to the table needs this raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentTextOriginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Each cast must match the layout's view
        // type: slot 17 holds the btn_all_text view and is cast to Button, so a different widget
        // there throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on the root view in
        // its place.
        this.root.setTag(null);
        setRootTag(root);
        // Starting dirty means the first rebind runs executeBindings once, which then clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, and any nonzero value counts as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // It reads under the same lock that invalidateAll and executeBindings write under, so
            // a change made on another thread is seen.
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
            // Clearing the flags is all a rebind does, because this binding holds no variables
            // whose values would be pushed into views.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
