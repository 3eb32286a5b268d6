/*
 * Builds the template card's binding from one walk over the inflated MaterialCardView, filling a
 * seven-slot array with the root and six views found by id. The constructor passes those views to
 * the base class, clears the root's tag, records the binding on the root and requests the first
 * bind. The layout has no variables, so executeBindings later only clears the dirty flag.
 * hasPendingBindings reports true only until that happens.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemTemplateBindingImpl extends RecyclerItemTemplateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.publisher_text, 4);
        sViewsWithIds.put(R.id.type_text, 5);
        // The root always holds slot 0, so these six ids fill slots 1 to 6.
        sViewsWithIds.put(R.id.download_count_text, 6);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RecyclerItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus six ids. A smaller count would make mapBindings index past
        // the end of the array when it reaches slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RecyclerItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: download_count_text (slot 6) goes first, iv (slot 1) second, iv_avatar
        // (slot 3) third, then publisher_text (4), tv_content (2) and type_text (5). Each cast
        // must match the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Frees the root's tag after mapping has read the layout marker from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the scheduled bind runs on a fully built object.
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
        synchronized (this) {
            // Returns true while the flag from invalidateAll or from the initial -1 is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the id and the value are ignored and true is returned for any
        // input.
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
            // The whole bind is this reset; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
