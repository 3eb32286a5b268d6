/*
 * Binds the edit-publisher screen's views to typed fields and has no bound variables or
 * expressions. The two-argument constructor has ViewDataBinding.mapBindings walk the inflated tree
 * into a 15-slot array, with each id'd view placed at the index given in sViewsWithIds. The array
 * constructor then casts each slot into the parent's fields. Rebinding state lives only in
 * mDirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentEditPublisherBindingImpl extends FragmentEditPublisherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the 14 ids fill slots 1 to 14 and the array size of 15
        // passed to mapBindings must stay one above the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_confirm, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.til_nickname, 5);
        sViewsWithIds.put(R.id.tiet_nickname, 6);
        sViewsWithIds.put(R.id.til_motto, 7);
        sViewsWithIds.put(R.id.tiet_motto, 8);
        sViewsWithIds.put(R.id.til_weibo, 9);
        sViewsWithIds.put(R.id.tiet_weibo, 10);
        sViewsWithIds.put(R.id.til_coolapk, 11);
        sViewsWithIds.put(R.id.tiet_coolapk, 12);
        sViewsWithIds.put(R.id.layout_loading, 13);
        sViewsWithIds.put(R.id.cpb, 14);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentEditPublisherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }
    public FragmentEditPublisherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange can return false for
        // any id. Each cast reads the slot its id was given above; for example, bindings[14] is
        // the progress bar mapped from R.id.cpb.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The value starts with all bits set, but field initializers run after super() returns, and
     * the constructor's invalidateAll then replaces it with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
