/*
 * Connects the shape option layout's views to the binding fields and keeps nine included panel
 * bindings in step with this binding. The static tables describe the layout to mapBindings, which
 * fills a 29-slot array; the constructor casts those slots into the parent's fields and registers
 * each panel as a contained binding. Invalidation, pending checks, lifecycle owners and execution
 * all fan out from here to the nine panels. mDirtyFlags records, one bit per panel plus one
 * full-refresh bit, what still needs rebinding. The rebind work itself is only delegated:
 * executeBindings clears the flags and runs each panel's pending bindings.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSimpleShapeElementOptionBindingImpl extends FragmentSimpleShapeElementOptionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the number of binding slots and matches the count given to mapBindings; slots 0 to
        // 28 are assigned below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Slot 1, the StateRelativeLayout, contains seven includes of the same panel layout,
        // mapped to slots 3 to 9. The constructor reads slot 3 as widthPanel, 4 as height, 5 as x,
        // 6 as y, 7 as radius, 8 as rotation and 9 as borderWidth.
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel});
        // Slot 2, the pivot LinearLayout, includes two more panels in slots 10 and 11, which
        // become pivotXPanel and pivotYPanel.
        sIncludes.setIncludes(2, 
            new String[] {"layout_progress_panel", "layout_progress_panel"},
            new int[] {10, 11},
            new int[] {me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel});
        // Maps view ids to slots 12 to 28 so mapBindings can find views that have an id but no
        // binding expression. For example, btn_action goes to slot 28, which the constructor
        // passes as actionButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.spinner_shape, 12);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_pivot, 13);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.sc_pivot, 14);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_background_color, 15);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_background_color, 16);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.view_background_color, 17);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_border_color, 18);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_border_color, 19);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.view_border_color, 20);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ll_move, 21);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_up, 22);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_top, 23);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_bottom, 24);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_down, 25);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ll, 26);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_remove, 27);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_action, 28);
    }
    // views
    @NonNull
    public final me.sysavan.widgetx.view.NestedScrollableHost mboundView0;
    /**
     * The root (slot 0) and slot 1 have no field in the parent class, so they are kept here. Slot
     * 1 is the container holding the seven main panels.
     */
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout mboundView1;

    public FragmentSimpleShapeElementOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, guided by the two static tables, and returns the
        // slot array that the other constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public FragmentSimpleShapeElementOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 9 local fields, one per panel, matching localFieldId cases 0 to 8 in
        // onFieldChange. Each cast picks a slot by index, so this list must stay aligned with the
        // parent constructor's parameter order.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[9]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[10]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[11]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[7]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[8]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[3]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[5]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Registering an included binding as contained makes this binding its container, so
        // rebinds the panel requests are routed through here.
        setContainedBinding(this.borderWidthPanel);
        setContainedBinding(this.heightPanel);
        this.mboundView0 = (me.sysavan.widgetx.view.NestedScrollableHost) bindings[0];
        // Clears the tag that marked this view for mapping, now that its slot has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pivotLayout.setTag(null);
        setContainedBinding(this.pivotXPanel);
        setContainedBinding(this.pivotYPanel);
        setContainedBinding(this.radiusPanel);
        setContainedBinding(this.rotationPanel);
        setContainedBinding(this.widthPanel);
        setContainedBinding(this.xPanel);
        setContainedBinding(this.yPanel);
        // Stores this binding on the root view, so a later bind call on the same root can find it.
        setRootTag(root);
        // Must come after every field and contained binding is set, because invalidateAll touches
        // each panel and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is flag 9, the full-refresh bit in the mapping below. Assigning it
                // replaces any per-panel bits instead of adding to them.
                mDirtyFlags = 0x200L;
        }
        // Each panel is invalidated too, so a full refresh reaches the included views and not just
        // this binding.
        widthPanel.invalidateAll();
        heightPanel.invalidateAll();
        xPanel.invalidateAll();
        yPanel.invalidateAll();
        radiusPanel.invalidateAll();
        rotationPanel.invalidateAll();
        borderWidthPanel.invalidateAll();
        pivotXPanel.invalidateAll();
        pivotYPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. Panels are then asked in turn, and the first
        // one with work ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (widthPanel.hasPendingBindings()) {
            return true;
        }
        if (heightPanel.hasPendingBindings()) {
            return true;
        }
        if (xPanel.hasPendingBindings()) {
            return true;
        }
        if (yPanel.hasPendingBindings()) {
            return true;
        }
        if (radiusPanel.hasPendingBindings()) {
            return true;
        }
        if (rotationPanel.hasPendingBindings()) {
            return true;
        }
        if (borderWidthPanel.hasPendingBindings()) {
            return true;
        }
        if (pivotXPanel.hasPendingBindings()) {
            return true;
        }
        if (pivotYPanel.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is pushed to all nine panels, so their observation follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        widthPanel.setLifecycleOwner(lifecycleOwner);
        heightPanel.setLifecycleOwner(lifecycleOwner);
        xPanel.setLifecycleOwner(lifecycleOwner);
        yPanel.setLifecycleOwner(lifecycleOwner);
        radiusPanel.setLifecycleOwner(lifecycleOwner);
        rotationPanel.setLifecycleOwner(lifecycleOwner);
        borderWidthPanel.setLifecycleOwner(lifecycleOwner);
        pivotXPanel.setLifecycleOwner(lifecycleOwner);
        pivotYPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a panel was registered under. The order here (0 width, 1
        // radius, 2 height, 3 x, ...) differs from the order used in invalidateAll. Each id sets
        // the bit of the same number; for example, id 4 (rotation) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onWidthChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 1 :
                return onRadiusChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 2 :
                return onHeightChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 3 :
                return onXChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 4 :
                return onRotationChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 5 :
                return onPivotXChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 6 :
                return onYChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 7 :
                return onBorderWidthChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 8 :
                return onPivotYChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
        }
        // Any other id is ignored and reports no change.
        return false;
    }
    /**
     * Only a change reported with field id 0 counts. It sets bit 0 and returns true so the base
     * class schedules a rebind; any other field id leaves the flags untouched and returns false.
     */
    public final boolean onWidthChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRadiusChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeightChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onXChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onWidthChanged, with bit 4 (0x10) for the rotation panel.
     */
    public final boolean onRotationChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPivotXChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutPivotX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onYChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 7 (0x80) for the border width panel.
     */
    public final boolean onBorderWidthChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutBorderWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the highest per-panel bit, just below the full-refresh bit 0x200.
     */
    public final boolean onPivotYChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutPivotY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the panels run, so a change raised while they execute sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each panel's pending bindings now, in the same order as invalidateAll, instead of
        // leaving them to a later pass of their own.
        executeBindingsOn(widthPanel);
        executeBindingsOn(heightPanel);
        executeBindingsOn(xPanel);
        executeBindingsOn(yPanel);
        executeBindingsOn(radiusPanel);
        executeBindingsOn(rotationPanel);
        executeBindingsOn(borderWidthPanel);
        executeBindingsOn(pivotXPanel);
        executeBindingsOn(pivotYPanel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): width
        flag 1 (0x2L): radius
        flag 2 (0x4L): height
        flag 3 (0x8L): x
        flag 4 (0x10L): rotation
        flag 5 (0x20L): pivotX
        flag 6 (0x40L): y
        flag 7 (0x80L): borderWidth
        flag 8 (0x100L): pivotY
        flag 9 (0x200L): null
    flag mapping end*/
}
