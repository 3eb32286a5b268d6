/*
 * Concrete binding for fragment_premium. A static table gives each of 18 ids a slot, and the
 * constructor copies those slots into the parent's fields. It then records itself on the
 * FrameLayout root and marks itself dirty. There are no variables or observed fields, so
 * executeBindings only clears the flag. mDirtyFlags is read and written while holding this
 * object's lock.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means mapBindings has no included layouts to bind.
        sIncludes = null;

        // Ids take slots 1 to 18, and slot 0 holds the root. That is why mapBindings is asked for
        // 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_activation_code, 2);
        sViewsWithIds.put(R.id.group_premium, 3);
        sViewsWithIds.put(R.id.iv_pro_icon, 4);
        sViewsWithIds.put(R.id.tv_pro_info, 5);
        sViewsWithIds.put(R.id.tv_expire_time, 6);
        sViewsWithIds.put(R.id.barrier_pro, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.layout_premium_info, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.layout_year, 12);
        sViewsWithIds.put(R.id.tv_year_price, 13);
        sViewsWithIds.put(R.id.layout_month, 14);
        sViewsWithIds.put(R.id.tv_month_price, 15);
        sViewsWithIds.put(R.id.tv_cola, 16);
        sViewsWithIds.put(R.id.btn_pay, 17);
        sViewsWithIds.put(R.id.btn_forever, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 19 slots by sViewsWithIds. The array constructor then
        // reads those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order. For example, bindings[18]
        // (btn_forever) becomes btnForever and bindings[17] (btn_pay) becomes btnPay. Any cast
        // that does not match the view's real class throws during inflate.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (android.widget.Space) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // The root must be a FrameLayout, or this cast throws.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root so that bind on the same view finds it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a scheduled rebind has not run yet. The field starts with every bit
            // set.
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
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
