/*
 * Concrete binding for fragment_cloud_template that maps seven view slots and has no values to
 * bind. The root FrameLayout is slot 0, and the six views with ids are slots 1 to 6, which the
 * constructor casts in the order the parent class expects. The dirty flag is one bit, set by
 * invalidateAll and cleared by executeBindings, so a rebind only marks the binding clean.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.sysavan.leafwidget.R;

public class FragmentCloudTemplateBindingImpl extends FragmentCloudTemplateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null.
        sIncludes = null;
        // Slot numbers must match the constructor's casts; for example, R.id.loading is slot 1 and
        // becomes loadingBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.refresh_list, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.layout_mask, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentCloudTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentCloudTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (ContentLoadingProgressBar) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared once it has been mapped to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // There is nothing to apply to the views; clearing the flag makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
