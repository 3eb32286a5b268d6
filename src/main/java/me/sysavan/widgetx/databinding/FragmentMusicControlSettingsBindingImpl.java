/*
 * Binds the music control settings layout, which has only static views: its two text views are
 * found once by resource id, and the root is slot 0. There are no variables or observed fields.
 * The dirty flag is raised by invalidateAll and cleared by executeBindings, and it only reports
 * whether a pass is pending.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentMusicControlSettingsBindingImpl extends FragmentMusicControlSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        // The two text views are found by resource id and placed in slots 1 and 2, after the root
        // in slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_permission_set, 1);
        viewIds.put(R.id.tv_package_set, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The starting value -1 is overwritten with 0x1 by the invalidateAll call at the end of the
     * constructor.
     */
    public long dirtyFlags = -1;

    public FragmentMusicControlSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIds));
    }

    public FragmentMusicControlSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing, so onFieldChange never has a field
        // to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the only change this layout can have is a full rebind.
            dirtyFlags = 0x1L;
        }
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
            // Nothing is bound, so a pass only clears the flag, and hasPendingBindings then
            // returns false.
            this.dirtyFlags = 0;
        }
    }

}
