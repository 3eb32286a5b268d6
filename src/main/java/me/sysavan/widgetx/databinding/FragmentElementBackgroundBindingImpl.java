/*
 * Wires the element background layout, including two copies of an included progress panel, into
 * the fields declared by its parent. mapBindings fills an 11-slot array: slot 0 is the root scroll
 * host, slot 1 is the linear layout holding both includes, slots 2 and 3 are their nested
 * bindings, and slots 4 to 10 are the id'd views. The nested bindings are linked to this one, so
 * invalidation, pending-binding checks, the lifecycle owner and binding execution all pass down to
 * them. Changes they report set bits in mDirtyFlags.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentElementBackgroundBindingImpl extends FragmentElementBackgroundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Says the view in slot 1 hosts two includes of layout_progress_panel, whose bindings go
        // to slots 2 and 3. The 11 must match the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_panel", "layout_progress_panel"},
            new int[] {2, 3},
            new int[] {me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_background_color, 4);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_background_color, 5);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.view_background_color, 6);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ll, 7);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_remove, 8);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_crop, 9);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_select_image, 10);
    }
    @NonNull
    public final me.sysavan.widgetx.view.NestedScrollableHost mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentElementBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }
    public FragmentElementBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, numbered 0 and 1, which onFieldChange maps to
        // layoutAlpha and layoutRadius.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Links each nested binding to this one, so that its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.layoutAlpha);
        setContainedBinding(this.layoutRadius);
        this.mboundView0 = (me.sysavan.widgetx.view.NestedScrollableHost) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and drops the other two. It then invalidates both
                // panels so that their own state is redone as well.
                mDirtyFlags = 0x4L;
        }
        layoutAlpha.invalidateAll();
        layoutRadius.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either panel counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutAlpha.hasPendingBindings()) {
            return true;
        }
        if (layoutRadius.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAlpha((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRadius((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutAlpha(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutAlpha, int fieldId) {
        // Only field id 0 marks the panel dirty; any other id changes nothing and returns false.
        // If both panels report in turn, the flags go from 0 to 0x1 and then to 0x1 | 0x2 = 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutRadius(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAlpha.setLifecycleOwner(lifecycleOwner);
        layoutRadius.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // With no expressions of its own, this binding only clears its flags and then runs each
        // panel's pending bindings, alpha first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAlpha);
        executeBindingsOn(layoutRadius);
    }
    // bit 0: layoutAlpha changed, bit 1: layoutRadius changed, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
