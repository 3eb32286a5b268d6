/*
 * Concrete binding for fragment_carousel_widget that locates 27 view slots, wires three included
 * panel bindings and pushes the URI list into view state. Bits in mDirtyFlags record what changed:
 * 0x1, 0x2 and 0x4 for the alpha, radius and background panels, 0x20 for the URI list and 0x40 for
 * a full rebind. setUris and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock and updates the flipper, hint and panel container when
 * 0x20 or 0x40 is set. After that it runs each included binding.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.PreviewLayout;
import me.sysavan.widgetx.view.StateRelativeLayout;

public class FragmentCarouselWidgetBindingImpl extends FragmentCarouselWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 to 3 are views without ids, 4 to 6 are the included panels inside the
        // container at slot 3, and 7 to 26 are views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The background panel lands in slot 4 and the two progress panels in slots 5 and 6, which
        // the constructor casts as radiusPanel (5) and alphaPanel (6).
        sIncludes.setIncludes(3, 
            new String[] {"layout_background_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_background_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        // Each id maps to the fixed slot the constructor casts from, so a slot number changed here
        // without the matching cast breaks the cast or swaps views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_preview, 7);
        sViewsWithIds.put(R.id.rv_thumbnail, 8);
        sViewsWithIds.put(R.id.sm_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.layout_title, 11);
        sViewsWithIds.put(R.id.layout_title_controller, 12);
        sViewsWithIds.put(R.id.tiet_title, 13);
        sViewsWithIds.put(R.id.tv_text_size, 14);
        sViewsWithIds.put(R.id.sc_text_size, 15);
        sViewsWithIds.put(R.id.layout_text_color, 16);
        sViewsWithIds.put(R.id.tv_text_color, 17);
        sViewsWithIds.put(R.id.view_color, 18);
        sViewsWithIds.put(R.id.tv_interval, 19);
        sViewsWithIds.put(R.id.spinner_interval, 20);
        sViewsWithIds.put(R.id.ll, 21);
        sViewsWithIds.put(R.id.btn_remove, 22);
        sViewsWithIds.put(R.id.btn_add_action, 23);
        sViewsWithIds.put(R.id.layout_action, 24);
        sViewsWithIds.put(R.id.tv_action, 25);
        sViewsWithIds.put(R.id.ib_remove_action, 26);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Container at slot 3 holding the included panels; executeBindings sets its enabled state and
     * alpha from the URI list.
     */
    @NonNull
    public final StateRelativeLayout mboundView3;

    public FragmentCarouselWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 27 slots, which the second
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentCarouselWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per included panel, matching the three
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AdapterViewFlipper) bindings[1]
            , (LayoutBackgroundPanelBinding) bindings[4]
            , (AppCompatButton) bindings[23]
            , (AppCompatButton) bindings[22]
            , (ImageButton) bindings[26]
            , (MaterialCardView) bindings[24]
            , (LayoutProgressPanelBinding) bindings[6]
            , (PreviewLayout) bindings[7]
            , (LayoutProgressPanelBinding) bindings[5]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[8]
            , (AppCompatSeekBar) bindings[15]
            , (SwitchMaterial) bindings[9]
            , (AppCompatSpinner) bindings[20]
            , (TextInputEditText) bindings[13]
            , (TextView) bindings[25]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            );
        // Views mapped without ids (flipper at slot 1, hintText at 2, and the views at 0 and 3)
        // have their tags cleared once mapped.
        this.flipper.setTag(null);
        // The included bindings are registered as children before invalidateAll runs, because
        // invalidateAll calls into each of them.
        setContainedBinding(this.backgroundPanel);
        setContainedBinding(this.alphaPanel);
        setContainedBinding(this.radiusPanel);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (StateRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to apply every value; at this point uris is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x40 alone already makes executeBindings
                // refresh the URI views, since it tests 0x60.
                mDirtyFlags = 0x40L;
        }
        // Each panel has its own dirty flags, so each one is invalidated separately.
        backgroundPanel.invalidateAll();
        radiusPanel.invalidateAll();
        alphaPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three panels still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundPanel.hasPendingBindings()) {
            return true;
        }
        if (radiusPanel.hasPendingBindings()) {
            return true;
        }
        if (alphaPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 5 and 7 select flipping, preload and uris; any other id returns false so the
        // caller knows the variable is not part of this layout. A value of the wrong type throws
        // on the cast.
        if (2 == variableId) {
            setFlipping((Boolean) variable);
        }
        else if (5 == variableId) {
            setPreload((Boolean) variable);
        }
        else if (7 == variableId) {
            setUris((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlipping(@Nullable Boolean Flipper) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mFlipping = Flipper;
    }
    @Override
    public void setPreload(@Nullable Boolean Preload) {
        this.mPreload = Preload;
    }
    @Override
    public void setUris(@Nullable List Uris) {
        this.mUris = Uris;
        synchronized(this) {
            // Bit 0x20 makes the next executeBindings refresh the views that depend on the URI
            // list.
            mDirtyFlags |= 0x20L;
        }
        // 7 is the same id that setVariable uses for uris, so property observers are told about
        // this change.
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it now, so several changes before the pass
        // collapse into one update.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to each panel so that all of them observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        backgroundPanel.setLifecycleOwner(lifecycleOwner);
        radiusPanel.setLifecycleOwner(lifecycleOwner);
        alphaPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the alpha, radius and background panels; returning true
        // tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAlphaPanel((LayoutProgressPanelBinding) object, fieldId);
            case 1 :
                return onChangeRadiusPanel((LayoutProgressPanelBinding) object, fieldId);
            case 2 :
                return onChangeBackgroundPanel((LayoutBackgroundPanelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAlphaPanel(LayoutProgressPanelBinding LayoutAlpha, int fieldId) {
        // Only field id 0 of a panel marks this binding dirty; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRadiusPanel(LayoutProgressPanelBinding LayoutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackgroundPanel(LayoutBackgroundPanelBinding Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for when 0x60 is clear; in that case none of the URI views are touched.
        float previewAlpha = 0;
        List uris = mUris;
        int flipperVisibility = View.VISIBLE;
        int hintVisibility;
        boolean hasUris;

        // 0x20: uris changed, 0x40: full rebind
        if ((dirtyFlags & 0x60L) != 0) {
                // Example: null uris gives alpha 0.2, hint VISIBLE, flipper GONE and a disabled
                // container. Any non-null list, even an empty one, gives alpha 1.0, hint GONE,
                // flipper VISIBLE and an enabled container.
                boolean urisIsNull = (uris == null);
                hasUris = (uris != null);
                if (urisIsNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                if (hasUris) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                previewAlpha = urisIsNull ? 0.2f : 1.0f;
                hintVisibility = urisIsNull ? View.VISIBLE : View.GONE;
                if (!hasUris) {
                    flipperVisibility = View.GONE;
                }
        }
        else {
            // Assigned only to satisfy definite assignment; the values are never applied, because
            // the next block checks the same 0x60 bits.
            hasUris = false;
            hintVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.flipper.setVisibility(flipperVisibility);
            this.mboundView3.setEnable(hasUris);
            this.hintText.setVisibility(hintVisibility);
            // View.setAlpha exists only from API level 11, hence the check.
            if(getBuildSdkInt() >= 11) {
                    this.mboundView3.setAlpha(previewAlpha);
            }
        }
        // Each included panel runs its own bindings after this binding's views are updated.
        executeBindingsOn(backgroundPanel);
        executeBindingsOn(radiusPanel);
        executeBindingsOn(alphaPanel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
