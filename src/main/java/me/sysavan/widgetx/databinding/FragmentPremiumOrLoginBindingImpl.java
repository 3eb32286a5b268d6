/*
 * Wires the premium-or-login layout. The two-argument constructor collects the root and seven
 * child views into an eight-slot array, then passes the children to the parent constructor by slot
 * number. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public class FragmentPremiumOrLoginBindingImpl extends FragmentPremiumOrLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id gets the slot where mapBindings stores its view. For example, btn_action is 6,
        // so bindings[6] becomes btnAction in the constructor below.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv_img, 2);
        viewIdMap.put(R.id.tv_message, 3);
        viewIdMap.put(R.id.tv_expire, 4);
        viewIdMap.put(R.id.btn_free_pro, 5);
        viewIdMap.put(R.id.btn_action, 6);
        viewIdMap.put(R.id.btn_refresh, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentPremiumOrLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are reordered to fit the parent's parameter order, not the map order. Slots 6, 5
        // and 7 fill btnAction, btnFreePro and btnRefresh, and slot 1 fills the toolbar.
        super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
        // Slot 0 always holds the root, which here is a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it overwrites the all-ones start value with bit 1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    public FragmentPremiumOrLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the seven mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
