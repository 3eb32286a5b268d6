/*
 * Binds the GIF widget page and its four included panel bindings, tracking pending work as bits in
 * mDirtyFlags. Setters and child changes only set bits and request a rebind. executeBindings later
 * reads and clears the bits under the object's lock, updates the hint text and panel container
 * from the GIF uri, then runs each included panel's bindings. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the four includes.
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
 * Concrete binding for the GIF widget page. gifUri drives the hint and the panel state; preloadState is only stored.
 */
public class FragmentGifWidgetBindingImpl extends FragmentGifWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the container holding the includes, which fill slots 3 to 6 in the listed
        // order: one background panel, then three progress panels.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2,
            new String[] {"layout_background_panel", "layout_progress_panel", "layout_progress_panel", "layout_progress_panel"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.layout_background_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel, R.layout.layout_progress_panel});
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 7 to 17. Slots 0 to 6 hold the root, a bound TextView at 1, the
        // container and the includes, giving 18 in all.
        sViewsWithIds.put(R.id.layout_preview, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.play_type_spinner, 9);
        sViewsWithIds.put(R.id.quality_toggle_group, 10);
        sViewsWithIds.put(R.id.mb_quality_high, 11);
        sViewsWithIds.put(R.id.mb_quality_mid, 12);
        sViewsWithIds.put(R.id.mb_quality_low, 13);
        sViewsWithIds.put(R.id.preload_check_box, 14);
        sViewsWithIds.put(R.id.preload_tip_button, 15);
        sViewsWithIds.put(R.id.audio_button, 16);
        sViewsWithIds.put(R.id.action_button, 17);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout mboundView2;

    public FragmentGifWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FragmentGifWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included binding, matching the
        // bound checked in onFieldChange.
        super(bindingComponent, root, 4
            , (LayoutBackgroundPanelBinding) bindings[3]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[10]
            , (me.sysavan.widgetx.view.EnableButton) bindings[17]
            , (me.sysavan.widgetx.view.EnableButton) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (me.sysavan.widgetx.view.WidgetImageView) bindings[8]
            , (LayoutProgressPanelBinding) bindings[4]
            , (LayoutProgressPanelBinding) bindings[6]
            , (me.sysavan.widgetx.view.PreviewLayout) bindings[7]
            , (LayoutProgressPanelBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the container of each include, so an include's rebind request is
        // routed up to this one.
        setContainedBinding(this.background);
        setContainedBinding(this.layoutAlpha);
        setContainedBinding(this.layoutRadius);
        setContainedBinding(this.layoutPlaySpeed);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[2];
        // Clears the marker tags that mapBindings used to find these bound views.
        this.mboundView2.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit. Bits 0x1 to 0x8 belong to the includes, and 0x10 and
            // 0x20 to the two variables. The includes keep their own flags, so each is invalidated
            // directly.
            mDirtyFlags = 0x40L;
        }
        background.invalidateAll();
        layoutAlpha.invalidateAll();
        layoutRadius.invalidateAll();
        layoutPlaySpeed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while any include still has work, not only when its own bits
        // are set.
        if (background.hasPendingBindings()) {
            return true;
        }
        if (layoutAlpha.hasPendingBindings()) {
            return true;
        }
        if (layoutRadius.hasPendingBindings()) {
            return true;
        }
        if (layoutPlaySpeed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setGifUri((android.net.Uri) variable);
        }
        else if (5 == variableId) {
            setPreloadState((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGifUri(@Nullable android.net.Uri gifUri) {
        // The write comes before the locked bit update. An executeBindings that takes the lock and
        // sees 0x10 therefore also sees the new uri.
        this.mUri = gifUri;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPreloadState(@Nullable java.lang.Boolean preloadState) {
        this.mEnabled = preloadState;
        synchronized(this) {
            // executeBindings tests only 0x50, so this bit alone makes a pass that changes no
            // view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes observe LiveData with the same owner as the page.
        background.setLifecycleOwner(lifecycleOwner);
        layoutAlpha.setLifecycleOwner(lifecycleOwner);
        layoutRadius.setLifecycleOwner(lifecycleOwner);
        layoutPlaySpeed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding owns one dirty bit; only a whole-object change (field id 0) counts.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // For example, a change in the include at local field 2 sets 1L << 2 = 0x4.
                // Returning true makes the caller request a rebind.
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
        // Read after the flags are cleared. A setGifUri landing after this point sets 0x10 again
        // and causes another pass.
        android.net.Uri gifUri = mUri;
        // 0x50 is the uri bit 0x10 plus the full-refresh bit 0x40. A preload-only change leaves
        // 0x20, and 0x20 & 0x50 is 0, so this block is skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            // Without a GIF the hint shows and the panels are dimmed and disabled.
            boolean hasUri = gifUri != null;
            this.hintText.setVisibility(hasUri ? View.GONE : View.VISIBLE);
            this.mboundView2.setEnable(hasUri);
            this.mboundView2.setAlpha(hasUri ? 1.0f : 0.2f);
        }
        // Each include runs its own pass after the page's updates, clearing its own flags.
        executeBindingsOn(background);
        executeBindingsOn(layoutAlpha);
        executeBindingsOn(layoutRadius);
        executeBindingsOn(layoutPlaySpeed);
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
