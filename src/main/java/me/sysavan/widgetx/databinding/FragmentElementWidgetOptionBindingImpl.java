/*
 * Connects the element-widget option screen's views to a binding object. A static table tells
 * mapBindings where each view with an id, and each of three included panel layouts, goes in a
 * 19-slot array; the constructor then passes those slots to the superclass. The background panel
 * and the two progress panels are registered as contained bindings, so invalidation, pending
 * checks, lifecycle owner and execution are forwarded to them. A change reported by a panel sets
 * one bit in mDirtyFlags through onFieldChange, and executeBindings clears the bits and runs the
 * panels' pending bindings.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.widgetx.view.NestedScrollableHost;
import me.sysavan.widgetx.view.StateRelativeLayout;

public class FragmentElementWidgetOptionBindingImpl extends FragmentElementWidgetOptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots cover the root (slot 0), its child layout (slot 1), the three includes (slots 2
        // to 4) and the fourteen views with ids (slots 5 to 18): 1+1+3+14 = 19, the same count
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The includes are children of the view in slot 1, and the three arrays run in parallel:
        // the background panel lands in slot 2 and the two copies of the progress panel in slots 3
        // and 4. Adding an include means extending all three arrays together and raising the slot
        // count.
        sIncludes.setIncludes(1, 
            new String[] {"layout_background_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {2, 3, 4},
            new int[] {me.sysavan.leafwidget.R.layout.layout_background_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel,
                me.sysavan.leafwidget.R.layout.layout_progress_panel});
        // Maps each view id to its slot. The constructor reads the slots by these same numbers, so
        // renumbering one side without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_switch, 5);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.sc_center_point, 6);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.sc_ref_line, 7);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.sc_auto_size, 8);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_hor_lines, 9);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_ver_lines, 10);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_ref_lines, 11);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_add_ver_line, 12);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_add_hor_line, 13);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ll, 14);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.btn_add_action, 15);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_action, 16);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tv_action, 17);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ib_remove_action, 18);
    }
    // views
    @NonNull
    public final NestedScrollableHost mboundView0;
    @NonNull
    public final StateRelativeLayout mboundView1;

    public FragmentElementWidgetOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 19-element array using the two static
        // tables; the three-argument constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentElementWidgetOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per included panel, matching ids 0 to 2 in
        // onFieldChange. Among the progress panels, slot 4 is passed before slot 3.
        super(bindingComponent, root, 3
            , (me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ImageButton) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // Registering the three panels as contained bindings routes their changes back through
        // onFieldChange and lets this binding drive their execution.
        setContainedBinding(this.backgroundPanel);
        setContainedBinding(this.layoutHeight);
        setContainedBinding(this.layoutWidth);
        this.mboundView0 = (me.sysavan.widgetx.view.NestedScrollableHost) bindings[0];
        // The tag these two views carried for mapping is cleared once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass before the object is
        // returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, which is tied to no panel. executeBindings does the same work
                // whatever bits are set, so the value only has to be nonzero.
                mDirtyFlags = 0x8L;
        }
        // The panels are invalidated as well, so a full refresh reaches the included layouts too.
        backgroundPanel.invalidateAll();
        layoutWidth.invalidateAll();
        layoutHeight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each panel in turn; the first one with work ends
            // the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundPanel.hasPendingBindings()) {
            return true;
        }
        if (layoutWidth.hasPendingBindings()) {
            return true;
        }
        if (layoutHeight.hasPendingBindings()) {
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
        // The owner is passed to each panel, so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        backgroundPanel.setLifecycleOwner(lifecycleOwner);
        layoutWidth.setLifecycleOwner(lifecycleOwner);
        layoutHeight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping below: 0 is the width panel, 1 the height panel, 2
        // the background panel. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onWidthPanelChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 1 :
                return onHeightPanelChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 2 :
                return onBackgroundPanelChanged((me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and returns true, which tells the base class this binding needs a rebind; any
     * other fieldId changes nothing. Example: flags at 0x0 plus a width change with fieldId 0
     * gives 0x1.
     */
    public final boolean onWidthPanelChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutWidth, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any field
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the width handler, but sets bit 1 (0x2).
     */
    public final boolean onHeightPanelChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4) for the background panel.
     */
    public final boolean onBackgroundPanelChanged(me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding BackgroundPanel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the panels run, so a change raised during their execution
            // sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs each panel's pending bindings in a fixed order: background, width, height.
        executeBindingsOn(backgroundPanel);
        executeBindingsOn(layoutWidth);
        executeBindingsOn(layoutHeight);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWidth
        flag 1 (0x2L): layoutHeight
        flag 2 (0x4L): backgroundPanel
        flag 3 (0x8L): null
    flag mapping end*/
}
