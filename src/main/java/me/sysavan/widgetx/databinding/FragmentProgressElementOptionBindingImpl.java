/*
 * Binds the progress-element options screen: it resolves a 39-slot view tree into typed fields,
 * nine of which are included progress-panel bindings, and keeps those panels in step with this
 * binding. The static tables drive mapBindings in the constructor, which then links the nine
 * panels, clears view tags and calls invalidateAll. Dirty state lives in mDirtyFlags, one bit per
 * panel plus bit 9 for a full refresh. onFieldChange sets bits, hasPendingBindings reads them
 * along with the panels' own state, and executeBindings clears them before running each panel's
 * bindings; lifecycle owners and invalidation are forwarded to all nine panels.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class FragmentProgressElementOptionBindingImpl extends FragmentProgressElementOptionBinding {

    /**
     * Describes which layouts are included inside which parent slots; mapBindings uses it to
     * create a child binding for each include and store that binding at the listed slot.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 39 is the total slot count and matches the size passed to mapBindings. Slots 0 to 11 are
        // tagged views or includes, and slots 12 to 38 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The view in slot 1 (stateRoot) holds seven includes of layout_progress_panel, bound into
        // slots 3 through 9 in the order the tag names are listed.
        sIncludes.setIncludes(1,
                new String[]{"layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        // The view in slot 2 holds the other two panel includes, stored in slots 10 and 11. With
        // the seven above this gives the nine panel bindings the class tracks.
        sIncludes.setIncludes(2, new String[]{"layout_progress_panel", "layout_progress_panel"},
                new int[]{10, 11},
                new int[]{R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        // Maps resource ids of plain views to their slot, so mapBindings can place views that
        // carry an id but no binding tag. For example, R.id.btn_action lands in slot 38 and is
        // cast to AppCompatButton in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_style, 12);
        sViewsWithIds.put(R.id.rb_horizontal, 13);
        sViewsWithIds.put(R.id.rb_vertical, 14);
        sViewsWithIds.put(R.id.rb_circle, 15);
        sViewsWithIds.put(R.id.tv_progress, 16);
        sViewsWithIds.put(R.id.btn_progress, 17);
        sViewsWithIds.put(R.id.tv_pivot, 18);
        sViewsWithIds.put(R.id.sc_pivot, 19);
        sViewsWithIds.put(R.id.btn_auto_corner_tip, 20);
        sViewsWithIds.put(R.id.cb_auto_corner, 21);
        sViewsWithIds.put(R.id.layout_progress_color, 22);
        sViewsWithIds.put(R.id.tv_progress_color, 23);
        sViewsWithIds.put(R.id.view_progress_color, 24);
        sViewsWithIds.put(R.id.layout_background_color, 25);
        sViewsWithIds.put(R.id.tv_background_color, 26);
        sViewsWithIds.put(R.id.view_background_color, 27);
        sViewsWithIds.put(R.id.layout_border_color, 28);
        sViewsWithIds.put(R.id.tv_border_color, 29);
        sViewsWithIds.put(R.id.view_border_color, 30);
        sViewsWithIds.put(R.id.ll_move, 31);
        sViewsWithIds.put(R.id.btn_up, 32);
        sViewsWithIds.put(R.id.btn_top, 33);
        sViewsWithIds.put(R.id.btn_bottom, 34);
        sViewsWithIds.put(R.id.btn_down, 35);
        sViewsWithIds.put(R.id.ll, 36);
        sViewsWithIds.put(R.id.btn_remove, 37);
        sViewsWithIds.put(R.id.btn_action, 38);
    }

    /**
     * One bit per tracked panel plus a full-refresh bit, as listed in the flag mapping at the end.
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final me.sysavan.widgetx.view.NestedScrollableHost scrollRoot;
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout stateRoot;

    /**
     * Fills a 39-entry array by walking root with the two static tables, then hands that array to
     * the constructor below.
     */
    public FragmentProgressElementOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices here must agree with the static tables. Each entry is cast to the type the
     * superclass field expects, so a mismatch would throw ClassCastException at inflation. The 9
     * passed to super is the number of observable local fields, matching onFieldChange cases 0 to
     * 8.
     */
    public FragmentProgressElementOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (androidx.appcompat.widget.AppCompatButton) bindings[38]
                , (android.widget.Button) bindings[20]
                , (androidx.appcompat.widget.AppCompatButton) bindings[34]
                , (androidx.appcompat.widget.AppCompatButton) bindings[35]
                , (android.widget.Button) bindings[17]
                , (androidx.appcompat.widget.AppCompatButton) bindings[37]
                , (androidx.appcompat.widget.AppCompatButton) bindings[33]
                , (androidx.appcompat.widget.AppCompatButton) bindings[32]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.FrameLayout) bindings[28]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[9]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[10]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[11]
                , (android.widget.FrameLayout) bindings[22]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[7]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[8]
                , (android.widget.RadioGroup) bindings[12]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[3]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[5]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (androidx.appcompat.widget.SwitchCompat) bindings[19]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[24]
        );
        // Registers each included panel binding as contained by this one, so every panel is tied
        // to this binding as its container before invalidateAll calls into it.
        setContainedBinding(this.borderWidthPanel);
        setContainedBinding(this.heightPanel);
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free for other use; the same is done for the two roots below.
        this.pivotLayout.setTag(null);
        setContainedBinding(this.pivotXPanel);
        setContainedBinding(this.pivotYPanel);
        setContainedBinding(this.radiusPanel);
        setContainedBinding(this.rotationPanel);
        setContainedBinding(this.widthPanel);
        setContainedBinding(this.xPanel);
        setContainedBinding(this.yPanel);
        // Slots 0 and 1 are the outer scroll host and the state layout, typed here rather than in
        // the superclass.
        this.scrollRoot = (me.sysavan.widgetx.view.NestedScrollableHost) bindings[0];
        this.scrollRoot.setTag(null);
        this.stateRoot = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[1];
        this.stateRoot.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on root
        // returns this instance.
        setRootTag(root);
        // Runs last so every field is assigned before any rebind is scheduled.
        invalidateAll();
    }

    /**
     * Marks a full refresh with bit 9 (0x200), replacing any finer bits, then invalidates each
     * panel and schedules a rebind. The flag is set first so hasPendingBindings is already true
     * when requestRebind is called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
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

    /**
     * Returns true if this binding has any dirty bit or any of the nine panels still has work.
     * Checks stop at the first true, so a dirty own flag skips all panel queries.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Stores nothing and returns true for any variable id, so setting a variable on this binding
     * does not change any view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner to the superclass and then to every panel, so each panel uses the same
     * lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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

    /**
     * Routes a change notification by local field id to the matching panel handler. Ids 0 to 8
     * follow the flag mapping order (width, radius, height, x, rotation, pivot X, y, border width,
     * pivot Y), which differs from the order in invalidateAll. Any other id returns false, meaning
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLayoutWidthChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 1:
                return onLayoutRadiusChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 2:
                return onLayoutHeightChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 3:
                return onLayoutXChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 4:
                return onLayoutRotationChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 5:
                return onLayoutPivotXChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 6:
                return onLayoutYChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 7:
                return onLayoutBorderWidthChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 8:
                return onLayoutPivotYChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the panel object changed as a whole; only then is bit 0 (0x1) set and true
     * returned so a rebind follows, and any other field id returns false. The handlers below work
     * the same way with bit 1 << localFieldId, e.g. local field 4 (rotation) sets 0x10.
     */
    public final boolean onLayoutWidthChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutWidth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutRadiusChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRadius, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutHeightChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutXChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutX, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutRotationChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRotation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutPivotXChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutPivotX, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutYChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutY, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutBorderWidthChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutBorderWidth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutPivotYChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutPivotY, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all dirty bits before running the panels, so a change that arrives while they execute
     * sets a fresh bit and is picked up by the next pass instead of being wiped. The panels run in
     * the same order as in invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    // flag mapping
    //   flag 0 (0x1L): widthPanel
    //   flag 1 (0x2L): radiusPanel
    //   flag 2 (0x4L): heightPanel
    //   flag 3 (0x8L): xPanel
    //   flag 4 (0x10L): rotationPanel
    //   flag 5 (0x20L): pivotXPanel
    //   flag 6 (0x40L): yPanel
    //   flag 7 (0x80L): borderWidthPanel
    //   flag 8 (0x100L): pivotYPanel
    //   flag 9 (0x200L): null
    // flag mapping end
}
