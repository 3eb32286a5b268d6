/*
 * Keeps the visibility of tilOriginPassword in step with hasPassword. Two dirty bits carry the
 * state: setHasPassword sets 0x1 and invalidateAll sets 0x2, and executeBindings recomputes the
 * visibility when either bit is set. The constructor's invalidateAll makes the first pass run
 * before any value is supplied, so the layout starts hidden.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Concrete binding for dialog_change_password.
 */
public class DialogChangePasswordBindingImpl extends DialogChangePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tilOriginPassword has no entry because slot 1 is filled from the binding tag that its
        // visibility expression gives it. The id-mapped views therefore start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tiet_origin_password, 2);
        sViewsWithIds.put(R.id.til_new_password, 3);
        sViewsWithIds.put(R.id.tiet_new_password, 4);
        sViewsWithIds.put(R.id.til_confirm_password, 5);
        sViewsWithIds.put(R.id.tiet_confirm_password, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root at 0, the tagged layout at 1, and the seven id-mapped
        // views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so tilOriginPassword receives slot 1 and
        // tietOriginPassword receives slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that was used to locate this view.
        this.tilOriginPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sits one bit above the hasPassword bit. It forces a full pass, and with
            // mHasPassword still null that pass sets GONE.
            mDirtyFlags = 0x2L;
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
        // 3 is the same property id that setHasPassword passes to notifyPropertyChanged. Any other
        // id returns false so the caller learns the variable is not handled here, and a
        // non-Boolean value fails the cast.
        if (3 == variableId) {
            setHasPassword((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasPassword(@Nullable java.lang.Boolean hasPassword) {
        // Stored before the bit is raised, so an executeBindings call that sees the bit also reads
        // this value.
        this.mHasPassword = hasPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the property callbacks registered on this binding and then requests a rebind;
        // the view itself changes only in executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a value set after this point raises the bit again
        // and causes another pass.
        java.lang.Boolean hasPassword = mHasPassword;
        int originVisibility = View.GONE;
        // Example: setHasPassword(true) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the
        // layout becomes VISIBLE. With null, the null check yields GONE instead of unboxing.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a password set on the account there is nothing to confirm, so the input is hidden.
            originVisibility = (hasPassword != null && hasPassword) ? View.VISIBLE : View.GONE;
            this.tilOriginPassword.setVisibility(originVisibility);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
