/*
 * Concrete binding for the username and password page, with a ScrollView root and one variable,
 * isRegister. mDirtyFlags uses bit 0x1 for a change of isRegister and bit 0x2 for a full
 * invalidation. The setter and invalidateAll set bits under the instance lock and request a
 * rebind. executeBindings takes and clears the bits, then toggles two views when either bit is
 * set.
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
 * Concrete binding for fragment_login_normal.
 */
public class FragmentLoginNormalBindingImpl extends FragmentLoginNormalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids cover slots 3 to 10. Slots 1 and 2, the confirm-password layout and the
        // forget-password button, have no entry here; mapBindings finds them through their tags
        // instead, and executeBindings sets their visibility.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_username, 3);
        sViewsWithIds.put(R.id.tiet_username, 4);
        sViewsWithIds.put(R.id.til_password, 5);
        sViewsWithIds.put(R.id.tiet_password, 6);
        sViewsWithIds.put(R.id.tiet_confirm_password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.btn_tel, 9);
        sViewsWithIds.put(R.id.btn_login_by_wecat, 10);
    }

    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentLoginNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the root at slot 0 and slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentLoginNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these two views for mapping, now that both are held in
        // fields.
        this.tilConfirmPassword.setTag(null);
        this.btnForgetPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit. Because executeBindings tests 0x3, either this bit
            // or the isRegister bit triggers an update.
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
        // Only variable id 4 is recognised; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setIsRegister((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsRegister(@Nullable java.lang.Boolean isRegister) {
        this.mIsRegister = isRegister;
        synchronized(this) {
            // OR keeps any pending invalidation bit, so calling invalidateAll and then
            // setIsRegister leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // The value is read after the flags are taken, so a value set concurrently either shows up
        // now or leaves a new dirty bit for the next pass.
        java.lang.Boolean isRegister = mIsRegister;
        if ((dirtyFlags & 0x3L) != 0) {
            // Registering asks for the password twice and has nothing to recover.
            boolean register = isRegister != null && isRegister;
            this.tilConfirmPassword.setVisibility(register ? View.VISIBLE : View.GONE);
            this.btnForgetPassword.setVisibility(register ? View.GONE : View.VISIBLE);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
