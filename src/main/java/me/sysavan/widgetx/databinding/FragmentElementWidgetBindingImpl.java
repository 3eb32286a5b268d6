/*
 * Fills the element widget binding's fields from the inflated tree and keeps one bit of rebinding
 * state. mapBindings places the root at slot 0 and ten id'd views at slots 1 to 10. Slot 9 holds
 * the raw ViewStub, which the constructor wraps in a ViewStubProxy. When this binding runs, it
 * also runs the binding of the stubbed layout, but only once the stub has been inflated.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentElementWidgetBindingImpl extends FragmentElementWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_preview, 1);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.element_view, 2);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_options, 3);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ib_add, 4);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.tab, 5);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ib_scroll_to_left, 6);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.ib_scroll_to_right, 7);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.layout_elements_option, 8);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.stub_elements_options, 9);
        sViewsWithIds.put(me.sysavan.leafwidget.R.id.view_pager, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentElementWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is one more than the highest index in sViewsWithIds, so every mapped view has a
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }
    public FragmentElementWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange returns false for any id. Slot 9 is
        // wrapped here because the parent's field is a ViewStubProxy rather than the stub itself.
        super(bindingComponent, root, 0
            , (me.sysavan.widgetx.view.ElementView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (me.sysavan.widgetx.view.PreviewLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding so that, when the stub inflates, its layout is bound
        // with this binding's component. This must come after super(), because that call is where
        // the proxy field gets set.
        this.stubElementsOptions.setContainingBinding(this);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, and also stays null if the inflated
        // layout has no binding, so the check keeps bindings from running on nothing.
        if (this.stubElementsOptions.getBinding() != null) {
            executeBindingsOn(this.stubElementsOptions.getBinding());
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
