/*
 * Concrete binding for the QR screen. A static table maps web_view, pb, tv_message and btn_success
 * to slots 1 to 4, mapBindings collects them with the FrameLayout root in slot 0, and the
 * constructor casts each to the parent's field types. Binding state is a single dirty flag under
 * this object's lock: construction leaves it set, and executeBindings clears it without changing
 * any view.
 */
package me.sysavan.widgetx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.sysavan.leafwidget.R;

public class ActivityQrBindingImpl extends ActivityQrBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        // The id pb fills slot 2, which the constructor casts to ProgressBar for the progressBar
        // field.
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.btn_success, 4);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (me.sysavan.widgetx.view.WebViewCompat) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag write here from racing the read in hasPendingBindings or the clear
        // in executeBindings on another thread.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
