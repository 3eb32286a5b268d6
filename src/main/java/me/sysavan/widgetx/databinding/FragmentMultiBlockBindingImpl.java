/*
 * Binds the multi-block fragment layout: it finds all sixteen view and include slots once, hands
 * them to the base class, and redraws the preview-dependent views whenever the preview Uri
 * changes. Changes are recorded as bits in dirtyFlags by setPreviewUri, invalidateAll and the five
 * per-include change handlers. A later executeBindings pass reads and clears those bits. Only the
 * preview bits drive this class's own views. The five included panel bindings are invalidated,
 * given the lifecycle owner, checked for pending work and executed together with this binding, so
 * they refresh as one unit.
 */
package me.sysavan.widgetx.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.PreviewLayout;
import me.sysavan.widgetx.view.StateRelativeLayout;

public class FragmentMultiBlockBindingImpl extends FragmentMultiBlockBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        // Sixteen slots in all. The five included layouts sit inside the view in slot 3, and their
        // bindings take slots 4 to 8: first one background panel, then four progress panels.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3,
                new String[]{"layout_background_panel", "layout_progress_panel", "layout_progress_panel",
                        "layout_progress_panel", "layout_progress_panel"},
                new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.layout_background_panel, R.layout.layout_progress_panel,
                        R.layout.layout_progress_panel, R.layout.layout_progress_panel,
                        R.layout.layout_progress_panel});
        // These views have ids but no binding expressions. They are found by resource id and
        // placed in slots 9 to 15, after the root, the grid, the empty text, the panel container
        // and the includes.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.layout_preview, 9);
        sparseViewIds.put(R.id.sv, 10);
        sparseViewIds.put(R.id.ll, 11);
        sparseViewIds.put(R.id.btn_crop, 12);
        sparseViewIds.put(R.id.btn_add_action, 13);
        sparseViewIds.put(R.id.tv_action, 14);
        sparseViewIds.put(R.id.btn_exit_event_mode, 15);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x10 mark one changed include each, 0x20 marks a new preview Uri, and 0x40 marks
     * a full rebind. The starting value -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public FragmentMultiBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 16 views and include
        // bindings, indexed by the slot numbers above, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sparseViewIds));
    }

    public FragmentMultiBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five included bindings that onFieldChange tells
        // apart by ids 0 to 4.
        super(bindingComponent, root, 5
                , (LayoutBackgroundPanelBinding) bindings[4]
                , (AppCompatButton) bindings[13]
                , (AppCompatButton) bindings[12]
                , (Button) bindings[15]
                , (GridView) bindings[1]
                , (LayoutProgressPanelBinding) bindings[8]
                , (LayoutProgressPanelBinding) bindings[5]
                , (StateRelativeLayout) bindings[3]
                , (PreviewLayout) bindings[9]
                , (LayoutProgressPanelBinding) bindings[7]
                , (LayoutProgressPanelBinding) bindings[6]
                , (LinearLayout) bindings[11]
                , (ScrollView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
        );
        // Each include is attached as a contained binding so this binding can drive it; the plain
        // views only have their tags cleared.
        setContainedBinding(this.backgroundPanel);
        this.gridView.setTag(null);
        setContainedBinding(this.layoutAlpha);
        setContainedBinding(this.layoutCol);
        this.layoutPanels.setTag(null);
        setContainedBinding(this.layoutRadius);
        setContainedBinding(this.layoutRow);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings pass sets up
        // all views from the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so a full rebind also refreshes the views inside the
        // panels and not only the grid and empty text.
        backgroundPanel.invalidateAll();
        layoutCol.invalidateAll();
        layoutRow.invalidateAll();
        layoutRadius.invalidateAll();
        layoutAlpha.invalidateAll();
        // This schedules executeBindings instead of running it now, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first. Each include is then asked in turn, and the
        // method returns at the first one with pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundPanel.hasPendingBindings()) {
            return true;
        }
        if (layoutCol.hasPendingBindings()) {
            return true;
        }
        if (layoutRow.hasPendingBindings()) {
            return true;
        }
        if (layoutRadius.hasPendingBindings()) {
            return true;
        }
        if (layoutAlpha.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setPreviewUri. Any other id returns false
        // and leaves all state untouched.
        if (6 == variableId) {
            setPreviewUri((Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreviewUri(@Nullable Uri PreviewUri) {
        this.previewUri = PreviewUri;
        synchronized (this) {
            // Bit 0x20 makes the next pass recompute the grid, panels and empty text. The id 6
            // passed to notifyPropertyChanged is the same id that setVariable accepts.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include so the included bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        backgroundPanel.setLifecycleOwner(lifecycleOwner);
        layoutCol.setLifecycleOwner(lifecycleOwner);
        layoutRow.setLifecycleOwner(lifecycleOwner);
        layoutRadius.setLifecycleOwner(lifecycleOwner);
        layoutAlpha.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which include raised the change: 0 alpha, 1 radius, 2 row, 3
        // background, 4 col. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onLayoutAlphaChanged((LayoutProgressPanelBinding) object, fieldId);
            case 1:
                return onLayoutRadiusChanged((LayoutProgressPanelBinding) object, fieldId);
            case 2:
                return onLayoutRowChanged((LayoutProgressPanelBinding) object, fieldId);
            case 3:
                return onBackgroundPanelChanged((LayoutBackgroundPanelBinding) object, fieldId);
            case 4:
                return onLayoutColChanged((LayoutProgressPanelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onLayoutAlphaChanged(LayoutProgressPanelBinding LayoutAlpha, int fieldId) {
        // Only fieldId 0 sets the alpha bit 0x1 and reports the change as handled. Any other field
        // id returns false with no bit set, and the four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutRadiusChanged(LayoutProgressPanelBinding LayoutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutRowChanged(LayoutProgressPanelBinding LayoutRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The background panel uses bit 0x8 because the bits follow local field ids, not the order of
     * the includes in the layout.
     */
    public final boolean onBackgroundPanelChanged(LayoutBackgroundPanelBinding Background, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutColChanged(LayoutProgressPanelBinding LayoutCol, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Uri previewUri = this.previewUri;
        float panelAlpha = 0.0f;
        boolean hasPreview = false;
        int gridVisibility = 0;
        int emptyVisibility = 0;

        // The views are recomputed only when 0x20 or 0x40 is set. For example, dirtyFlags 0x4 (row
        // panel changed) skips straight to running the included bindings.
        if ((dirtyFlags & 0x60L) != 0) {
            hasPreview = previewUri != null;
            boolean noPreview = !hasPreview;

            if ((dirtyFlags & 0x60L) != 0) {
                if (noPreview) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // With previewUri null, the grid is GONE, the panels are disabled at alpha 0.2, and
            // the empty text is VISIBLE. With any non-null Uri, the grid is VISIBLE, the panels
            // are enabled at alpha 1.0, and the empty text is GONE.
            gridVisibility = noPreview ? View.GONE : View.VISIBLE;
            panelAlpha = noPreview ? 0.2f : 1.0f;
            emptyVisibility = noPreview ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.gridView.setVisibility(gridVisibility);
            this.layoutPanels.setEnable(hasPreview);
            this.tvEmpty.setVisibility(emptyVisibility);
            // View.setAlpha exists only from API 11, so on older platforms the panels show their
            // enabled state without the fade.
            if (getBuildSdkInt() >= 11) {
                this.layoutPanels.setAlpha(panelAlpha);
            }
        }
        // The includes run on every pass, so their own pending changes are applied even when no
        // preview bit was set here.
        executeBindingsOn(backgroundPanel);
        executeBindingsOn(layoutCol);
        executeBindingsOn(layoutRow);
        executeBindingsOn(layoutRadius);
        executeBindingsOn(layoutAlpha);
    }

}
