/*
 * Concrete binding for the account layout. It maps ten views that have ids, plus a
 * CoordinatorLayout root, into an eleven-slot array and passes the ten views to the superclass.
 * There are no variables or observed fields. As a result, the shared dirty flag only tracks the
 * first pending pass, which executeBindings clears without touching any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 10 with slot 0 kept for the root. The size 11 passed to mapBindings
        // is the highest index plus one.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layout_premium, 3);
        sViewsWithIds.put(R.id.tv_pro_message, 4);
        sViewsWithIds.put(R.id.layout_account, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_pro, 7);
        sViewsWithIds.put(R.id.tv_nick_name, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.layout_pref, 10);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;

    /**
     * All bits are set at construction, so a pass is reported as pending before anything else
     * happens.
     */
    public long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot indices. For example,
        // bindings[10], layout_pref, becomes layoutPref, and bindings[3], layout_premium, becomes
        // layoutPremium, even though both are FrameLayouts.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        // The cast needs the layout's root to be a CoordinatorLayout; any other root type causes a
        // ClassCastException here.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the root's own tag is cleared. It attaches this binding to the root view so
        // the binding can later be looked up from it.
        setRootTag(root);
        // Sets the flag to 1 and requests a pass, which keeps hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that guards every write to the flag.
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
            // Nothing is bound, so completing a pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
