/*
 * Concrete binding for fragment_popup_edit. A static table gives each id'd view a numbered slot.
 * The constructor fills an array from the inflated tree by those slots, hands the slots to the
 * parent's fields, stores itself on the root and marks itself dirty. No variables or observed
 * fields exist, so a rebind only clears the dirty flag. After setup the binding just holds view
 * references. invalidateAll, hasPendingBindings and executeBindings read and write mDirtyFlags
 * while holding this object's lock.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentPopupEditBindingImpl extends FragmentPopupEditBinding  {

    /**
     * A null value means mapBindings has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot 0 is kept for the root, so ids start at 1. Nineteen ids plus the root make the 20
        // slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_selected_app, 1);
        sViewsWithIds.put(R.id.rv_selected_app, 2);
        sViewsWithIds.put(R.id.tv_title_unselected_app, 3);
        sViewsWithIds.put(R.id.rv_unselected_app, 4);
        sViewsWithIds.put(R.id.rg_direction, 5);
        sViewsWithIds.put(R.id.rb_horizontal, 6);
        sViewsWithIds.put(R.id.rb_vertical, 7);
        sViewsWithIds.put(R.id.layout_column, 8);
        sViewsWithIds.put(R.id.layout_row, 9);
        sViewsWithIds.put(R.id.layout_text_size, 10);
        sViewsWithIds.put(R.id.rg_text_color, 11);
        sViewsWithIds.put(R.id.rb_text_color_white, 12);
        sViewsWithIds.put(R.id.rb_text_color_black, 13);
        sViewsWithIds.put(R.id.rg_background, 14);
        sViewsWithIds.put(R.id.rb_empty, 15);
        sViewsWithIds.put(R.id.rb_border, 16);
        sViewsWithIds.put(R.id.rb_blur, 17);
        sViewsWithIds.put(R.id.layout_radius, 18);
        sViewsWithIds.put(R.id.btn_delete, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPopupEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view in an array of 20 slots by sViewsWithIds.
        // The result goes to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentPopupEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in that slot. For example, btn_delete is slot 19, so
        // bindings[19] becomes btnDelete. A mismatch throws ClassCastException during inflate. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (me.sysavan.widgetx.view.ProgressView) bindings[8]
            , (me.sysavan.widgetx.view.ProgressView) bindings[18]
            , (me.sysavan.widgetx.view.ProgressView) bindings[9]
            , (me.sysavan.widgetx.view.ProgressView) bindings[10]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's own tag. setRootTag then records this binding on root so that a
        // later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables. The value is assigned
                // rather than OR-ed in.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, and is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
            // Because the field starts with every bit set, this is true even before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into the views, so binding only clears the flags.
            // After that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
