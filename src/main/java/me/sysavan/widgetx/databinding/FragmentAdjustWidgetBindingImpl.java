/*
 * Binds fragment_adjust_widget, which has a root LinearLayout, an inner LinearLayout holding four
 * included layout_progress_panel layouts, and two buttons. The layout has no variables. The only
 * state kept is a dirty-flag word in which bits 0 to 3 track the four panel bindings and bit 4
 * marks a full invalidation. Invalidation, pending checks, the lifecycle owner and binding
 * execution are each passed on to all four panels, so the panels refresh together with this
 * binding.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.sysavan.leafwidget.R;

/**
 * Binds the four padding panels and the two buttons; the layout has no variables.
 */
public class FragmentAdjustWidgetBindingImpl extends FragmentAdjustWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the inner container, 2 to 5 the panels, and 6 and 7 the
        // buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 contains the four includes, which mapBindings stores as
        // child bindings in slots 2, 3, 4 and 5.
        sIncludes.setIncludes(1,
            new String[] {"layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_exit, 6);
        sViewsWithIds.put(R.id.btn_dismiss, 7);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentAdjustWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentAdjustWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per panel, matching the bit positions used in
        // onFieldChange. Panels and buttons are passed in the order the base constructor declares
        // them, not in slot order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (LayoutProgressPanelBinding) bindings[5]
            , (LayoutProgressPanelBinding) bindings[2]
            , (LayoutProgressPanelBinding) bindings[3]
            , (LayoutProgressPanelBinding) bindings[4]
            );
        // Registers each panel as contained, so a rebind the panel requests is routed through this
        // binding.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        setContainedBinding(this.topPanel);
        setContainedBinding(this.bottomPanel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies above the four panel bits, so a full invalidation can be told apart from
            // a single panel change.
            mDirtyFlags = 0x10L;
        }
        // Each panel is invalidated before this binding requests its own rebind.
        leftPanel.invalidateAll();
        rightPanel.invalidateAll();
        topPanel.invalidateAll();
        bottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panels are checked after the own flags, and the first panel with pending work ends
        // the scan.
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        if (bottomPanel.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first, then handed to every panel.
        super.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
        topPanel.setLifecycleOwner(lifecycleOwner);
        bottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding owns one dirty bit; only a whole-object change (field id 0) counts.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The panels run in fixed order whatever bits were set; executeBindingsOn lets each panel
        // execute its own pending bindings.
        executeBindingsOn(leftPanel);
        executeBindingsOn(rightPanel);
        executeBindingsOn(topPanel);
        executeBindingsOn(bottomPanel);
    }

    /**
     * Replaced by 0x10 through invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
