/*
 * Wraps the inflated preview screen in a binding that holds its toolbar, card, pager and three
 * buttons. A static table gives each view id a slot. The library's mapBindings fills an array of
 * that many slots from the view tree, and the constructor casts each slot to its view type for the
 * parent class. The layout has no variables, so mDirtyFlags only marks a pending pass:
 * invalidateAll sets it and executeBindings clears it.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class FragmentWpgPreviewBindingImpl extends FragmentWpgPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the six ids take slots 1 to 6, and mapBindings is asked for 7
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cv_preview, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
        sViewsWithIds.put(R.id.btn_import, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentWpgPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentWpgPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order: slots 4, 5 and 6
        // (delete, import, share) come first, then card 2, toolbar 1 and pager 3.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view that the binding lookup read, before setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned, and
        // invalidateAll now replaces that with 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes hold this object's lock, so a rebind request on another thread
        // never sees a half-done update.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions need applying, so a pass only resets the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
