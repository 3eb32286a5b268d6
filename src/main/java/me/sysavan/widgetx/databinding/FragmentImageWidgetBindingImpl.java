/*
 * Concrete binding for the image widget screen: it dims and disables the container of the settings
 * panels and shows a hint until an image URI is set. setImageUri and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. It recomputes the container's alpha, its enabled state and the hint's visibility only when
 * bit 0x10 or 0x20 is set, then runs the four included panel bindings. Those included bindings
 * also receive invalidation, pending-work checks and the lifecycle owner, and changes they report
 * set their own dirty bits.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.sysavan.leafwidget.R;

public class FragmentImageWidgetBindingImpl extends FragmentImageWidgetBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, with includes only under slot 2: the background panel in slot 3, and the
        // progress panel in slots 4, 5 and 6.
        sIncludes = new IncludedLayouts(20);
        // The three arrays line up by position: layout name, slot, then layout resource.
        sIncludes.setIncludes(2, 
            new String[] {"layout_background_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.layout_background_panel,
                R.layout.layout_progress_panel,
                R.layout.layout_progress_panel,
                R.layout.layout_progress_panel});
        // Slots 0 to 6 are not listed; 3 to 6 come from the includes above, and the rest are
        // reached by slot number in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_preview, 7);
        sViewsWithIds.put(R.id.iv, 8);
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.tv_label, 10);
        sViewsWithIds.put(R.id.rg_type, 11);
        sViewsWithIds.put(R.id.rb_rounded_corners, 12);
        sViewsWithIds.put(R.id.rb_circular, 13);
        sViewsWithIds.put(R.id.ll, 14);
        sViewsWithIds.put(R.id.btn_crop, 15);
        sViewsWithIds.put(R.id.btn_add_action, 16);
        sViewsWithIds.put(R.id.layout_action, 17);
        sViewsWithIds.put(R.id.tv_action, 18);
        sViewsWithIds.put(R.id.ib_remove_action, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout mboundView2;

    public FragmentImageWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 19 and creates the nested bindings for slots 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentImageWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one observer slot to each included binding, and onFieldChange
        // uses those indices. Slot 4 goes to radiusPanel and slot 5 to alphaPanel, so the argument
        // order differs from the slot order.
        super(bindingComponent, root, 4
            , (me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageButton) bindings[19]
            , (me.sysavan.widgetx.view.WidgetImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[5]
            , (me.sysavan.widgetx.view.PreviewLayout) bindings[7]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[4]
            , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Links each nested binding to this one as its container.
        setContainedBinding(this.backgroundPanel);
        setContainedBinding(this.alphaPanel);
        setContainedBinding(this.radiusPanel);
        setContainedBinding(this.rotationPanel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the container whose alpha and enabled state follow the image URI.
        this.mboundView2 = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // hintText is slot 1, the view whose visibility executeBindings sets.
        this.hintText.setTag(null);
        setRootTag(root);
        // The first pass runs with a null URI, so the container starts dimmed and disabled, and
        // the hint starts visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit; on its own it passes the 0x30 test in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so the next pass rebinds their views as well.
        backgroundPanel.invalidateAll();
        radiusPanel.invalidateAll();
        alphaPanel.invalidateAll();
        rotationPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included panel counts as pending for the whole screen.
        if (backgroundPanel.hasPendingBindings()) {
            return true;
        }
        if (radiusPanel.hasPendingBindings()) {
            return true;
        }
        if (alphaPanel.hasPendingBindings()) {
            return true;
        }
        if (rotationPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the imageUri variable
        if (6 == variableId) {
            setImageUri((android.net.Uri) variable);
        }
        else {
            // Any other id is not handled here; false tells the caller that the variable was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUri(@Nullable android.net.Uri ImageUri) {
        // The value is stored before 0x10 is raised, so executeBindings reads the new URI.
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property id 6 matches the id checked in setVariable, so listeners on imageUri are told
        // of the change.
        notifyPropertyChanged(6);
        // Bits are ORed into the flags, so several calls before the pass runs leave one combined
        // set for executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        backgroundPanel.setLifecycleOwner(lifecycleOwner);
        radiusPanel.setLifecycleOwner(lifecycleOwner);
        alphaPanel.setLifecycleOwner(lifecycleOwner);
        rotationPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observer slots: 0 is alpha, 1 is radius, 2 is rotation and 3 is
        // background. A true result means the change was recorded as dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeAlphaPanel((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 1 :
                return onChangeRadiusPanel((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 2 :
                return onChangeRotationPanel((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 3 :
                return onChangeBackgroundPanel((me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBackgroundPanel(me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding BackgroundPanel, int fieldId) {
        // Only a change reported with field id 0 counts; any other id returns false and sets
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the background panel, but raising 0x1; the radius and rotation handlers
     * raise 0x2 and 0x4, as in the flag mapping below.
     */
    public final boolean onChangeAlphaPanel(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding AlphaPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRadiusPanel(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding RadiusPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRotationPanel(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding RotationPanel, int fieldId) {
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
            // Takes and clears the flags in one locked step. A setter running meanwhile therefore
            // adds fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the URI once, so every check below sees the same value.
        android.net.Uri imageUri = mImageUri;
        float imageUriAlpha = 0f;
        int hintVisibility = 0;
        boolean imageUriNotNull = false;
        boolean imageUriNull = false;
        // 0x30 combines 0x10 (set by setImageUri) and 0x20 (set by invalidateAll). Example: after
        // setImageUri with a non-null uri, the flags are 0x10, and 0x10 & 0x30 = 0x10. So
        // imageUriNull is false, alpha becomes 1.0 and the hint is GONE.
        if ((dirtyFlags & 0x30L) != 0) {
                // read imageUri == null
                imageUriNull = (imageUri) == (null);
                imageUriNotNull = (imageUri) != (null);
            if ((dirtyFlags & 0x30L) != 0) {
                // Marks the branch taken in the local copy: 0x80 and 0x200 for null, 0x40 and
                // 0x100 otherwise.
                if (imageUriNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // dimmed, with the hint shown, while imageUri is null
            imageUriAlpha = imageUriNull ? 0.2f : 1.0f;
            hintVisibility = imageUriNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The container is enabled only while a URI exists.
            this.mboundView2.setEnable(imageUriNotNull);
            this.hintText.setVisibility(hintVisibility);
            // View.setAlpha exists from API 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(imageUriAlpha);
            }
        }
        // Runs each nested binding's pass after this screen's own updates.
        executeBindingsOn(backgroundPanel);
        executeBindingsOn(radiusPanel);
        executeBindingsOn(alphaPanel);
        executeBindingsOn(rotationPanel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alphaPanel
        flag 1 (0x2L): radiusPanel
        flag 2 (0x4L): rotationPanel
        flag 3 (0x8L): backgroundPanel
        flag 4 (0x10L): imageUri
        flag 5 (0x20L): null
        flag 6 (0x40L): imageUri != null
        flag 7 (0x80L): imageUri == null
        flag 8 (0x100L): imageUri != null
        flag 9 (0x200L): imageUri == null
    flag mapping end*/
}
