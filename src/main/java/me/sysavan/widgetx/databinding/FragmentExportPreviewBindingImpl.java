/*
 * Supplies the views of the export preview layout to its abstract binding. A static id table gives
 * each of ten views a slot in an 11-slot array, with slot 0 as the root RelativeLayout. The layout
 * has no includes, variables or observed fields, so the dirty flag only records that a refresh was
 * requested, and executeBindings just clears it.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExportPreviewBindingImpl extends FragmentExportPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts; mapBindings then fills only the root
        // and the views with ids.
        sIncludes = null;
        // Slot numbers must match the indices read in the constructor. For example vp maps to 10,
        // and bindings[10] is passed on as the view pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.toolbar, 1);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.til_filename, 2);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tie_filename, 3);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.til_author, 4);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tie_author, 5);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.cb_export_typeface, 6);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_bottom, 7);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_export, 8);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_share, 9);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.vp, 10);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentExportPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentExportPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, so onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root layout carried during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules a pass, so hasPendingBindings reports true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for no particular field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No fields are observed, so every change is reported as not affecting this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
