/*
 * Turns one inflated image widget card into its binding. mapBindings fills an eight-slot array
 * from the view tree: slot 0 is the root card and slots 1 to 7 are the views listed in
 * sViewsWithIds. The array constructor casts each slot to the type the superclass expects. The
 * dirty flag tracks only whether a pass is pending, and executeBindings resets it without binding
 * any values.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemImageWidgetBindingImpl extends RecyclerItemImageWidgetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id's number is its slot in the array. The casts in the constructor depend on this
        // numbering, so renumbering here means changing both places.
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ib_home, 4);
        sViewsWithIds.put(R.id.layout_select, 5);
        sViewsWithIds.put(R.id.cb_selected, 6);
        sViewsWithIds.put(R.id.layout_checkable, 7);
    }

    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCard;

    public RecyclerItemImageWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RecyclerItemImageWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: cbSelected is slot 6, ibHome
        // slot 4, ivBackground slot 1, and so on.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, with every bit set, when the field initializer runs. invalidateAll then
     * narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
