/*
 * Connects the premium info page layout to code. The two-argument constructor walks the inflated
 * view tree into a slot array, hands the card and image views to the parent binding, and records
 * this binding on the root. No variables or observed fields are bound, so the dirty flag is the
 * only state: invalidateAll sets it and executeBindings clears it.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.sysavan.leafwidget.R;

public class FragmentPremiumInfoPageBindingImpl extends FragmentPremiumInfoPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills. Slot 0 is kept for the root layout,
        // which the constructor reads separately.
        viewIdMap.put(R.id.card, 1);
        viewIdMap.put(R.id.iv, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public FragmentPremiumInfoPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears whatever tag the root layout carried before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by a single bit before the first rebind.
        invalidateAll();
    }

    public FragmentPremiumInfoPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root at 0, card at 1 and iv at 2. An id added to viewIdMap with a
        // higher slot needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags and touches no view, so afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
