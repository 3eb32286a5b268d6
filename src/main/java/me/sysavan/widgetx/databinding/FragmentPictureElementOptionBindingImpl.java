/*
 * Concrete binding for fragment_picture_element_option that has no variables and watches its
 * eleven included progress panels as local fields. mapBindings fills a 28-slot array: slot 0 is
 * the NestedScrollableHost root, 1 to 3 are containers holding includes, 4 to 14 are panel
 * bindings, and 15 to 27 are views found by id. Each panel is registered as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to every panel.
 * A panel change reported through onFieldChange sets one bit of dirtyFlags, and bit 2048 marks a
 * full invalidation.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.NestedScrollableHost;

public class FragmentPictureElementOptionBindingImpl extends FragmentPictureElementOptionBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // 28 is the slot count of this binding's view array and must equal the count passed to
        // mapBindings in the constructor.
        includedLayouts = new IncludedLayouts(28);
        // The first argument is the slot of the view containing the includes. The root
        // LinearLayout in slot 1 holds eight panels, placed in slots 4 to 10 and 13, which the
        // constructor reads as width, height, x, y, alpha, radius, rotation and blur.
        includedLayouts.setIncludes(1,
                new String[]{"layout_progress_panel", "layout_progress_panel",
                        "layout_progress_panel", "layout_progress_panel", "layout_progress_panel",
                        "layout_progress_panel", "layout_progress_panel",
                        "layout_progress_panel"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 13},
                new int[]{R.layout.layout_progress_panel, R.layout.layout_progress_panel,
                        R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel,
                        R.layout.layout_progress_panel, R.layout.layout_progress_panel,
                        R.layout.layout_progress_panel});
        // Slot 2, layoutPivot, holds the pivotX and pivotY panels in slots 11 and 12.
        includedLayouts.setIncludes(2,
                new String[]{"layout_progress_panel", "layout_progress_panel"},
                new int[]{11, 12},
                new int[]{R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        // Slot 3, layoutShadowContainer, holds the shadow panel in slot 14.
        includedLayouts.setIncludes(3,
                new String[]{"layout_progress_panel"},
                new int[]{14},
                new int[]{R.layout.layout_progress_panel});
        // Views reached only by id start at slot 15, after the last include slot, and end at 27,
        // so none collides with an include slot or passes the 28-slot limit.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_pivot, 15);
        viewIdMap.put(R.id.sc_pivot, 16);
        viewIdMap.put(R.id.ll_move, 17);
        viewIdMap.put(R.id.btn_up, 18);
        viewIdMap.put(R.id.btn_top, 19);
        viewIdMap.put(R.id.btn_bottom, 20);
        viewIdMap.put(R.id.btn_down, 21);
        viewIdMap.put(R.id.btn_display_state, 22);
        viewIdMap.put(R.id.btn_action, 23);
        viewIdMap.put(R.id.ll, 24);
        viewIdMap.put(R.id.btn_remove, 25);
        viewIdMap.put(R.id.btn_select_image, 26);
        viewIdMap.put(R.id.btn_crop, 27);
    }

    @NonNull
    public final NestedScrollableHost nestedScrollHost;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding reads as pending until the constructor's
     * invalidateAll replaces it with 2048.
     */
    public long dirtyFlags = -1L;

    public FragmentPictureElementOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    public FragmentPictureElementOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields, one per panel, matching localFieldId 0 to 10 in onFieldChange. The
        // casts read slots by index, so any change to the include table or viewIdMap must be
        // mirrored here.
        super(bindingComponent, root, 11, (AppCompatButton) bindings[23], (AppCompatButton) bindings[20],
                (AppCompatButton) bindings[27], (AppCompatButton) bindings[22], (AppCompatButton) bindings[21],
                (AppCompatButton) bindings[25], (AppCompatButton) bindings[26], (AppCompatButton) bindings[19],
                (AppCompatButton) bindings[18], (LayoutProgressPanelBinding) bindings[8],
                (LayoutProgressPanelBinding) bindings[13], (LayoutProgressPanelBinding) bindings[5],
                (LinearLayout) bindings[2], (LayoutProgressPanelBinding) bindings[11],
                (LayoutProgressPanelBinding) bindings[12], (LayoutProgressPanelBinding) bindings[9],
                (LayoutProgressPanelBinding) bindings[10], (LayoutProgressPanelBinding) bindings[14],
                (FrameLayout) bindings[3], (LayoutProgressPanelBinding) bindings[4],
                (LayoutProgressPanelBinding) bindings[6], (LayoutProgressPanelBinding) bindings[7],
                (LinearLayout) bindings[24], (LinearLayout) bindings[17], (SwitchCompat) bindings[16],
                (TextView) bindings[15]);
        // setContainedBinding links each panel to this binding so its rebinds run as part of this
        // one; the plain containers between these calls only have their tags cleared.
        setContainedBinding(this.layoutAlpha);
        setContainedBinding(this.layoutBlur);
        setContainedBinding(this.layoutHeight);
        this.layoutPivot.setTag(null);
        setContainedBinding(this.layoutPivotX);
        setContainedBinding(this.layoutPivotY);
        setContainedBinding(this.layoutRadius);
        setContainedBinding(this.layoutRotation);
        setContainedBinding(this.layoutShadow);
        this.layoutShadowContainer.setTag(null);
        setContainedBinding(this.layoutWidth);
        setContainedBinding(this.layoutX);
        setContainedBinding(this.layoutY);
        // Slots 0 and 1 are not among the superclass fields, so this class keeps the scroll host
        // and the root LinearLayout itself.
        nestedScrollHost = (NestedScrollableHost) bindings[0];
        nestedScrollHost.setTag(null);
        rootLayout = (LinearLayout) bindings[1];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is bit 11, just above the eleven per-panel bits 1 to 1024 set in onFieldChange,
            // so a full invalidation is never mistaken for one panel's change.
            dirtyFlags = 2048;
        }
        // Each panel is invalidated too, so its own views rebind and not only this binding's flag
        // is set.
        layoutWidth.invalidateAll();
        layoutHeight.invalidateAll();
        layoutX.invalidateAll();
        layoutY.invalidateAll();
        layoutAlpha.invalidateAll();
        layoutRadius.invalidateAll();
        layoutRotation.invalidateAll();
        layoutPivotX.invalidateAll();
        layoutPivotY.invalidateAll();
        layoutBlur.invalidateAll();
        layoutShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still counts as pending while any panel has unexecuted bindings; the
        // first pending panel ends the check.
        if (layoutWidth.hasPendingBindings()) {
            return true;
        }
        if (layoutHeight.hasPendingBindings()) {
            return true;
        }
        if (layoutX.hasPendingBindings()) {
            return true;
        }
        if (layoutY.hasPendingBindings()) {
            return true;
        }
        if (layoutAlpha.hasPendingBindings()) {
            return true;
        }
        if (layoutRadius.hasPendingBindings()) {
            return true;
        }
        if (layoutRotation.hasPendingBindings()) {
            return true;
        }
        if (layoutPivotX.hasPendingBindings()) {
            return true;
        }
        if (layoutPivotY.hasPendingBindings()) {
            return true;
        }
        if (layoutBlur.hasPendingBindings()) {
            return true;
        }
        if (layoutShadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the panel, and panel n sets bit 1 << n: a change reported with id 5
        // goes to onShadowChanged and ORs in 32. The ids differ from slot order: width is id 0 and
        // alpha id 1, while their slots are 4 and 8.
        switch (localFieldId) {
            case 0:
                return onWidthChanged((LayoutProgressPanelBinding) object, fieldId);
            case 1:
                return onAlphaChanged((LayoutProgressPanelBinding) object, fieldId);
            case 2:
                return onRadiusChanged((LayoutProgressPanelBinding) object, fieldId);
            case 3:
                return onHeightChanged((LayoutProgressPanelBinding) object, fieldId);
            case 4:
                return onXChanged((LayoutProgressPanelBinding) object, fieldId);
            case 5:
                return onShadowChanged((LayoutProgressPanelBinding) object, fieldId);
            case 6:
                return onRotationChanged((LayoutProgressPanelBinding) object, fieldId);
            case 7:
                return onPivotXChanged((LayoutProgressPanelBinding) object, fieldId);
            case 8:
                return onBlurChanged((LayoutProgressPanelBinding) object, fieldId);
            case 9:
                return onYChanged((LayoutProgressPanelBinding) object, fieldId);
            case 10:
                return onPivotYChanged((LayoutProgressPanelBinding) object, fieldId);
        }
        // Ids outside 0 to 10 report no change.
        return false;
    }

    // fieldId 0 means the whole included binding changed
    public final boolean onWidthChanged(LayoutProgressPanelBinding layoutWidth, int fieldId) {
        // Any other fieldId leaves dirtyFlags untouched and returns false, so this binding does
        // not request a rebind for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onAlphaChanged(LayoutProgressPanelBinding layoutAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onRadiusChanged(LayoutProgressPanelBinding layoutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onHeightChanged(LayoutProgressPanelBinding layoutHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onXChanged(LayoutProgressPanelBinding layoutX, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onShadowChanged(LayoutProgressPanelBinding layoutShadow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onRotationChanged(LayoutProgressPanelBinding layoutRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onPivotXChanged(LayoutProgressPanelBinding layoutPivotX, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onBlurChanged(LayoutProgressPanelBinding layoutBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    public final boolean onYChanged(LayoutProgressPanelBinding layoutY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * 1024 is bit 10, the highest per-panel bit, leaving 2048 free for invalidateAll.
     */
    public final boolean onPivotYChanged(LayoutProgressPanelBinding layoutPivotY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every panel, so any LiveData bound inside them follows the
        // owner given to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutWidth.setLifecycleOwner(lifecycleOwner);
        layoutHeight.setLifecycleOwner(lifecycleOwner);
        layoutX.setLifecycleOwner(lifecycleOwner);
        layoutY.setLifecycleOwner(lifecycleOwner);
        layoutAlpha.setLifecycleOwner(lifecycleOwner);
        layoutRadius.setLifecycleOwner(lifecycleOwner);
        layoutRotation.setLifecycleOwner(lifecycleOwner);
        layoutPivotX.setLifecycleOwner(lifecycleOwner);
        layoutPivotY.setLifecycleOwner(lifecycleOwner);
        layoutBlur.setLifecycleOwner(lifecycleOwner);
        layoutShadow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the panels run, so a change marked while they execute sets a
        // fresh bit and stays pending instead of being wiped.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each panel's pending bindings now, in the same panel order that
        // invalidateAll uses.
        executeBindingsOn(layoutWidth);
        executeBindingsOn(layoutHeight);
        executeBindingsOn(layoutX);
        executeBindingsOn(layoutY);
        executeBindingsOn(layoutAlpha);
        executeBindingsOn(layoutRadius);
        executeBindingsOn(layoutRotation);
        executeBindingsOn(layoutPivotX);
        executeBindingsOn(layoutPivotY);
        executeBindingsOn(layoutBlur);
        executeBindingsOn(layoutShadow);
    }

}
