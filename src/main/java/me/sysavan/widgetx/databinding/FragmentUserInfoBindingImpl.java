/*
 * Binds the user-info layout's views, with a LinearLayout root, into the superclass fields and
 * tracks whether a rebind is pending. sViewsWithIds gives each view id a slot from 1 to 13,
 * mapBindings fills a 14-entry array from the view tree with the root at slot 0, and the array
 * constructor casts each slot into the superclass parameter order. The three flag methods read and
 * write dirtyFlags under the instance lock. Because executeBindings only clears the flags, a
 * rebind changes no view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index the constructor reads for that view; the two must be kept
        // in step.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.layout_nickname, 4);
        sViewsWithIds.put(R.id.tv_nick_name, 5);
        sViewsWithIds.put(R.id.layout_password, 6);
        sViewsWithIds.put(R.id.tv_password, 7);
        sViewsWithIds.put(R.id.layout_phone_number, 8);
        sViewsWithIds.put(R.id.tv_phone_number, 9);
        sViewsWithIds.put(R.id.layout_wechat, 10);
        sViewsWithIds.put(R.id.tv_wechat, 11);
        sViewsWithIds.put(R.id.btn_logout, 12);
        sViewsWithIds.put(R.id.btn_delete, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13; a higher slot added to the table would need a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass, not the slots. Slot 13 (btn_delete) is passed
        // first as btnDelete and slot 12 (btn_logout) second as btnLogout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag, called next, can store this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // This sets the flag and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as dirty.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // It is checked under the same lock the writers use, so the answer reflects the latest
            // invalidateAll or executeBindings.
            if (dirtyFlags != 0) {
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
    public void executeBindings() {
        synchronized(this) {
            // With no variables bound, resetting the flags is all a rebind does.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
