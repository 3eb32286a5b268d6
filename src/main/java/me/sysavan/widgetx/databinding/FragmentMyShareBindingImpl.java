/*
 * Binds the my-share layout, which has only static views: the toolbar, loading bar and list are
 * found once by resource id, and the root is slot 0. There are no variables or observed fields.
 * The dirty flag is raised by invalidateAll and cleared by executeBindings, and it only reports
 * whether a rebind is pending.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public class FragmentMyShareBindingImpl extends FragmentMyShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        viewIds = new SparseIntArray();
        // Toolbar, loading bar and list take slots 1, 2 and 3, so mapBindings needs an array of 4
        // with the root in slot 0.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.loading, 2);
        viewIds.put(R.id.list, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The starting value -1 is overwritten with 0x1 by invalidateAll at the end of the
     * constructor.
     */
    public long dirtyFlags = -1;

    public FragmentMyShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIds));
    }

    public FragmentMyShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, and the views are passed in the order list, loading, toolbar, which
        // is slots 3, 2 and 1 and not slot order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (ContentLoadingProgressBar) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // This schedules a pass instead of running it; hasPendingBindings stays true until
        // executeBindings clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // With nothing to bind, a pass only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }

}
