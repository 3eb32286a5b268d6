/*
 * Binds the music image layout, which has only static views: the toolbar and list are found once
 * by resource id, and the root is slot 0. There are no variables or observed fields. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, and it only reports whether a pass
 * is pending.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public class FragmentMusicImageBindingImpl extends FragmentMusicImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        viewIds = new SparseIntArray();
        // The toolbar goes in slot 1 and the list in slot 2. The constructor reads these same slot
        // numbers back when it casts the views.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.rv_list, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The starting value -1 is replaced with 0x1 by the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1;

    public FragmentMusicImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIds));
    }

    public FragmentMusicImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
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
        // A rebind is scheduled rather than run now; hasPendingBindings reports true until that
        // pass clears the flag.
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
            // There are no expressions to apply, so a pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

}
