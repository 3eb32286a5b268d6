/*
 * Concrete binding for the about layout. It maps nine views that have ids, plus the root, into a
 * ten-slot array. Nine of these go to the superclass constructor, and the root LinearLayout is
 * kept here. The layout has no variables and no observed fields, so the dirty flag only records
 * whether the first pass is still owed. executeBindings clears that flag and writes nothing to the
 * views.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so these ids take slots 1 to 9. The size 10 given to
        // mapBindings is the highest index, 9, plus one.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_slogan, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.btn_open_source, 5);
        sViewsWithIds.put(R.id.btn_agreement, 6);
        sViewsWithIds.put(R.id.btn_privacy_policy, 7);
        sViewsWithIds.put(R.id.btn_change_log, 8);
        sViewsWithIds.put(R.id.btn_website, 9);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Starts with all bits set, which makes the binding report pending work from the moment it is
     * built.
     */
    public long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass's parameter order, not in index order. For example,
        // bindings[6], the btn_agreement view, becomes btnAgreement, and bindings[3], tv_slogan,
        // becomes tvSlogan.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after its slot is taken. setRootTag then stores this binding on
        // the root so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a pass, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so finishing a pass only means resetting the flag to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
