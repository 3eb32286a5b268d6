/*
 * Connects the fake-icon widget editing screen's views to one Uri variable and to six included
 * panel bindings: one background panel and five progress panels. Static tables tell mapBindings
 * which of 26 slots each view or include fills, and the second constructor casts those slots into
 * the base class's fields. Changes are kept as bits in mDirtyFlags: each included panel owns one
 * of the low six bits, setUri owns 0x40 and invalidateAll sets 0x80. executeBindings takes and
 * clears the bits under the lock, updates the Uri-driven views only when 0x40 or 0x80 is set, and
 * then rebinds every included panel.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentFakeIconWidgetBindingImpl extends FragmentFakeIconWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The includes sit inside the view in slot 3 (stateLayout) and fill slots 4 to 9. Slot 4
        // is the background panel and slots 5 to 9 are the five progress panels, matched position
        // by position across the three parallel arrays.
        sIncludes.setIncludes(3, new String[]{"layout_background_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"}, new int[]{4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_background_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        // Views found by resource id land in slots 10 to 25. Slots 0 to 3 are left for views that
        // mapBindings finds without an entry here, such as the ones whose tags the constructor
        // later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_preview, 10);
        sViewsWithIds.put(R.id.iv, 11);
        sViewsWithIds.put(R.id.et_title, 12);
        sViewsWithIds.put(R.id.tv_label, 13);
        sViewsWithIds.put(R.id.rg_type, 14);
        sViewsWithIds.put(R.id.rb_rounded_corners, 15);
        sViewsWithIds.put(R.id.rb_circular, 16);
        sViewsWithIds.put(R.id.layout_text_color, 17);
        sViewsWithIds.put(R.id.tv_text_color, 18);
        sViewsWithIds.put(R.id.view_color, 19);
        sViewsWithIds.put(R.id.ll, 20);
        sViewsWithIds.put(R.id.btn_crop, 21);
        sViewsWithIds.put(R.id.btn_add_action, 22);
        sViewsWithIds.put(R.id.layout_action, 23);
        sViewsWithIds.put(R.id.tv_action, 24);
        sViewsWithIds.put(R.id.ib_remove_action, 25);
    }

    public FragmentFakeIconWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 26-element array indexed by the
        // slot numbers in sIncludes and sViewsWithIds, which is passed straight to the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public FragmentFakeIconWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per included panel, matching the six cases in
        // onFieldChange. Each argument casts a fixed slot, so these indices must stay in step with
        // the static tables.
        super(bindingComponent, root, 6
                , (me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatButton) bindings[21]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageButton) bindings[25]
                , (me.sysavan.widgetx.view.WidgetImageView) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[6]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[8]
                , (me.sysavan.widgetx.view.PreviewLayout) bindings[10]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[5]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[7]
                , (android.widget.FrameLayout) bindings[17]
                , (me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) bindings[9]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
        );
        // Each include is registered as a contained binding of this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.background);
        setContainedBinding(this.layoutAlpha);
        setContainedBinding(this.layoutImageSize);
        setContainedBinding(this.layoutRadius);
        setContainedBinding(this.layoutRotation);
        setContainedBinding(this.layoutTextSize);
        this.layoutTop = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag once the view is stored removes the binding marker it was found by,
        // which leaves the tag free for other use.
        this.layoutTop.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.stateLayout = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[3];
        this.stateLayout.setTag(null);
        this.tvHint.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // initial -1 flags with 0x80, so the first executeBindings applies the current Uri state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped; 0x80 alone forces the
            // Uri-driven views to refresh. The children are invalidated separately because each
            // keeps its own flags.
            mDirtyFlags = 0x80L;
        }
        background.invalidateAll();
        layoutRadius.invalidateAll();
        layoutAlpha.invalidateAll();
        layoutRotation.invalidateAll();
        layoutImageSize.invalidateAll();
        layoutTextSize.invalidateAll();
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. Each include is then asked in
        // turn, and the first one with pending work ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (background.hasPendingBindings()) {
            return true;
        }
        if (layoutRadius.hasPendingBindings()) {
            return true;
        }
        if (layoutAlpha.hasPendingBindings()) {
            return true;
        }
        if (layoutRotation.hasPendingBindings()) {
            return true;
        }
        if (layoutImageSize.hasPendingBindings()) {
            return true;
        }
        if (layoutTextSize.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed include: 0 alpha, 1 radius, 2 image size, 3 rotation, 4
        // background, 5 text size. This mapping fixes which dirty bit each one sets, and any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onLayoutAlphaChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 1:
                return onLayoutRadiusChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 2:
                return onLayoutImageSizeChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 3:
                return onLayoutRotationChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
            case 4:
                return onBackgroundPanelChanged((me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding) object, fieldId);
            case 5:
                return onLayoutTextSizeChanged((me.sysavan.widgetx.databinding.LayoutProgressPanelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Other field ids
     * return false, so no rebind is scheduled for them; the other five handlers follow the same
     * pattern with their own bit.
     */
    public final boolean onLayoutAlphaChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutRadiusChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutImageSizeChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutImageSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutRotationChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The background panel uses bit 0x10, so the panel bits run 0x1 to 0x20 without touching 0x40
     * (Uri) or 0x80 (invalidate all).
     */
    public final boolean onBackgroundPanelChanged(me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding Background, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutTextSizeChanged(me.sysavan.widgetx.databinding.LayoutProgressPanelBinding LayoutTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUri(@Nullable android.net.Uri Uri) {
        // The field is written before the flag is raised, so a pass that sees 0x40 reads the new
        // Uri. notifyPropertyChanged uses id 6, the same id setVariable accepts.
        this.mUri = Uri;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included panel gets the same owner, so any lifecycle-aware observers inside them
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        background.setLifecycleOwner(lifecycleOwner);
        layoutRadius.setLifecycleOwner(lifecycleOwner);
        layoutAlpha.setLifecycleOwner(lifecycleOwner);
        layoutRotation.setLifecycleOwner(lifecycleOwner);
        layoutImageSize.setLifecycleOwner(lifecycleOwner);
        layoutTextSize.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is recognised, and the cast throws ClassCastException if the value is
        // not a Uri. For any other id nothing is stored and false is returned.
        if (6 == variableId) {
            setUri((android.net.Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change arriving later in
            // this method sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri uri = mUri;
        boolean uriIsNull = false;
        int hintVisibility = 0;
        int bottomVisibility = 0;
        boolean hasUri = false;
        float stateAlpha = 0.0f;

        // 0xc0 covers setUri (0x40) and invalidateAll (0x80). A pass triggered only by panel bits
        // skips this block, because nothing in it depends on the panels.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Example: after setUri(null), 0x40 is set and uriIsNull is true, giving bottom GONE,
            // stateAlpha 0.2, hint VISIBLE and stateLayout disabled. A non-null Uri gives VISIBLE,
            // 1.0, GONE and enabled.
            hasUri = (uri) != (null);
            uriIsNull = !hasUri;
            if ((dirtyFlags & 0xc0L) != 0) {
                if (uriIsNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // without a uri the bottom panel is hidden, the hint is shown and the state layout is dimmed
            bottomVisibility = (uriIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            stateAlpha = (uriIsNull) ? (0.2f) : (1.0f);
            hintVisibility = (uriIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layoutBottom.setVisibility(bottomVisibility);

            // setEnable receives hasUri, so the state layout is enabled exactly when a Uri is
            // present.
            this.stateLayout.setEnable(hasUri);
            this.tvHint.setVisibility(hintVisibility);
            // View.setAlpha exists only from API level 11, so below that level the layout keeps
            // its current alpha.
            if (getBuildSdkInt() >= 11) {
                this.stateLayout.setAlpha(stateAlpha);
            }
        }
        // The included panels run their own pending bindings on every pass, whichever bits were
        // set here.
        executeBindingsOn(background);
        executeBindingsOn(layoutRadius);
        executeBindingsOn(layoutAlpha);
        executeBindingsOn(layoutRotation);
        executeBindingsOn(layoutImageSize);
        executeBindingsOn(layoutTextSize);
    }

    @NonNull
    public final android.widget.LinearLayout layoutTop;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout stateLayout;
    /**
     * This starts with every bit set, and the constructor's invalidateAll call replaces it with
     * 0x80.
     */
    public long mDirtyFlags = -1L;
}
