/*
 * Supplies the concrete binding for the progress panel: it collects the panel's views by id in one
 * pass, hands them to the parent constructor, and tracks pending work in a bit mask. Setting the
 * controller or invalidating sets a bit and asks for a rebind. executeBindings then clears the
 * mask without writing to any view, so the mask only records that a rebind was pending.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class LayoutProgressPanelBindingImpl extends LayoutProgressPanelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to a slot of the bindings array; slot 0 is kept for the root view, so
        // the seven ids fill slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_view, 1);
        sViewsWithIds.put(R.id.ib_reduce, 2);
        sViewsWithIds.put(R.id.value_seek_bar, 3);
        sViewsWithIds.put(R.id.ib_increase, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.ib_lock, 6);
        sViewsWithIds.put(R.id.ib_undo, 7);
    }

    public long mDirtyFlags = -1L;

    public LayoutProgressPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven ids; for example ib_increase lands in slot 4,
        // which the other constructor casts and passes on as ibIncrease.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutProgressPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order, so slot 4 comes
        // first and the root in slot 0 becomes layoutPanel.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (me.sysavan.widgetx.view.ProgressPanelLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.SeekBar) bindings[3]
        );
        // Clears the tag on the root panel before setRootTag stores this binding on the root, so
        // the library can later find the binding from the view.
        this.layoutPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and replaces any earlier bits, including the all-ones
            // start value of -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id leaves all state untouched
        // and returns false.
        if (1 == variableId) {
            setController((app.progress.ProgressPanel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable app.progress.ProgressPanel controller) {
        this.mController = controller;
        synchronized (this) {
            // Bit 0x1 records a controller change and is ORed in so that a pending full refresh
            // stays set.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
