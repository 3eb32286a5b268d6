/*
 * Concrete binding for the image view layout. A static table maps each view id to a slot, and the
 * constructor collects all 18 slots and passes them to its parent in a fixed order. The dirty flag
 * records whether a rebind is pending. No variable or observed field drives any view here, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class FragmentImageViewBindingImpl extends FragmentImageViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot numbers index the bindings array, and slot 0 is the root, so it is not listed. For
        // example, R.id.list maps to 5, which the constructor casts to the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom_sheet_bg, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_image, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.sv_image_view, 6);
        sViewsWithIds.put(R.id.iv, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.rg_shape, 9);
        sViewsWithIds.put(R.id.rb_rounded_corners, 10);
        sViewsWithIds.put(R.id.rb_circular, 11);
        sViewsWithIds.put(R.id.tv_radius, 12);
        sViewsWithIds.put(R.id.sc_radius, 13);
        sViewsWithIds.put(R.id.tv_alpha, 14);
        sViewsWithIds.put(R.id.sc_alpha, 15);
        sViewsWithIds.put(R.id.tv_rotation, 16);
        sViewsWithIds.put(R.id.sc_rotation, 17);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 18 slots, 0 through 17,
        // matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. The argument order must follow
        // the parent constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[8]
            , (me.sysavan.widgetx.view.WidgetImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's tag; setRootTag below then stores this binding on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup of that root view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, per the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran and executeBindings has not cleared it yet.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
