/*
 * Maps the inflated views into an array, links the two included panel bindings as children, and
 * turns the picture Uri into view state. Setters and child changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * applies the Uri to the hint text and the panel container, and then runs each child's own
 * bindings. Bits 0x1 and 0x2 belong to the two observed local fields, 0x4 to the Uri and 0x8 to a
 * full invalidation.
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
 * Concrete binding for fragment_long_picture_widget.
 */
public class FragmentLongPictureWidgetBindingImpl extends FragmentLongPictureWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The two includes sit inside slot 2, the panel container, and take
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"layout_background_panel", "layout_progress_panel"},
            new int[] {3, 4},
            new int[] {R.layout.layout_background_panel, R.layout.layout_progress_panel});
        // These views are found by id rather than by binding tag: the preview goes to slot 5 and
        // the list to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_preview, 5);
        sViewsWithIds.put(R.id.long_picture_view, 6);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout mboundView2;

    public FragmentLongPictureWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a seven-element array in the slot order
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentLongPictureWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two local field ids, 0 and 1, that onFieldChange accepts.
        super(bindingComponent, root, 2
            , (LayoutBackgroundPanelBinding) bindings[3]
            , (LayoutProgressPanelBinding) bindings[4]
            , (me.sysavan.widgetx.view.PreviewLayout) bindings[5]
            , (android.widget.ListView) bindings[6]
            );
        // Links each included binding as a child. That is why invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to both.
        setContainedBinding(this.background);
        setContainedBinding(this.layoutAlpha);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (me.sysavan.widgetx.view.StateRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends construction with bit 0x8 set, so the first executeBindings applies the current Uri
        // even if the setter was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, rather than ORs, any bits already set. Both children are then invalidated
            // too, so their next pass is complete.
            mDirtyFlags = 0x8L;
        }
        background.invalidateAll();
        layoutAlpha.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported even when only a child binding is dirty and this binding's own
        // bits are clear.
        if (background.hasPendingBindings()) {
            return true;
        }
        if (layoutAlpha.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same property id that the setter passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (6 == variableId) {
            setLongPictureUri((android.net.Uri) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLongPictureUri(@Nullable android.net.Uri longPictureUri) {
        // The value is stored before bit 0x4 is raised under the lock, so a pass that sees the bit
        // also reads the new Uri.
        this.mLongPictureUri = longPictureUri;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        background.setLifecycleOwner(lifecycleOwner);
        layoutAlpha.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding owns one dirty bit; only a whole-object change (field id 0) counts.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Example: a whole-object change from local field 1 sets bit 0x2. Since 0x2 & 0xc
                // is 0, the hint and container are left alone and only the children re-run.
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
            // Reading and clearing the bits in one locked step means a change that arrives during
            // the pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri longPictureUri = mLongPictureUri;
        // 0xc combines the Uri bit 0x4 and the full-invalidation bit 0x8. Either one is enough to
        // recompute the three view properties.
        if ((dirtyFlags & 0xcL) != 0) {
            // Without a picture the hint shows and the panels are dimmed and disabled.
            boolean hasUri = longPictureUri != null;
            this.mboundView1.setVisibility(hasUri ? View.GONE : View.VISIBLE);
            this.mboundView2.setEnable(hasUri);
            this.mboundView2.setAlpha(hasUri ? 1.0f : 0.2f);
        }
        // The children run after this binding's own views, each using its own dirty bits.
        executeBindingsOn(background);
        executeBindingsOn(layoutAlpha);
    }

    /**
     * Starts with all bits set. The field is initialized after the super call returns, and the
     * constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
