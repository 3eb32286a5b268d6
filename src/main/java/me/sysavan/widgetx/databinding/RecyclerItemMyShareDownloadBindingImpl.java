/*
 * Concrete binding for the share download item. A static table gives each of eight view ids a
 * slot, and mapBindings fills a nine-slot array with the root MaterialCardView at slot 0. The
 * constructor forwards slots 1 to 8 to the parent in the parent's parameter order. Because no
 * variables or observables exist, the dirty flags only record that a rebind is due: invalidateAll
 * sets bit 0x1 and schedules it, and executeBindings clears the bit without touching views.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class RecyclerItemMyShareDownloadBindingImpl extends RecyclerItemMyShareDownloadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not the parent's parameter order. For example, iv has slot 1
        // but is the parent's third argument.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.download_count_view, 4);
        sViewsWithIds.put(R.id.layout_reward, 5);
        sViewsWithIds.put(R.id.reward_view, 6);
        sViewsWithIds.put(R.id.btn_reward, 7);
        sViewsWithIds.put(R.id.loading_bar, 8);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RecyclerItemMyShareDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public RecyclerItemMyShareDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnReward, the first parent argument, comes from slot 7, and loadingBar comes from slot
        // 8; each cast must match the view type in the layout.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The root in slot 0 is cast to MaterialCardView and its tag is cleared once mapping is
        // done.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a pending rebind; it is set under the lock that the readers also hold.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction until executeBindings zeroes the flags.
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
        // Reports success for any variable id while keeping nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view receives data here.
            mDirtyFlags = 0;
        }
    }
}
