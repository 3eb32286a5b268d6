/*
 * Exposes the four views of the nickname dialog layout as final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The layout
 * declares no bindable variables, so callers work with the fields directly: they read
 * nicknameInput and handle clicks on the two buttons. The concrete subclass locates each view and
 * passes it up through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the change nickname dialog.
 */
public abstract class DialogChangeNicknameBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nicknameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nicknameLayout;

    /**
     * Receives views the subclass has already found and cast. _localFieldCount is how many
     * observable fields the base class tracks, and it is passed straight on.
     */
    public DialogChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton cancelButton,
            com.google.android.material.button.MaterialButton confirmButton,
            com.google.android.material.textfield.TextInputEditText nicknameInput,
            com.google.android.material.textfield.TextInputLayout nicknameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nicknameInput = nicknameInput;
        this.nicknameLayout = nicknameLayout;
    }

    @NonNull
    public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false. The returned root is therefore not
        // in any hierarchy and gets no layout params from a parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing the default component means any binding component set on DataBindingUtil also
        // applies when this layout is inflated.
        return ViewDataBinding.<DialogChangeNicknameBinding>inflateInternal(inflater, R.layout.dialog_change_nickname, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_change_nickname inflation. The layout id is passed so
     * the library can match the view to this binding class.
     */
    public static DialogChangeNicknameBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogChangeNicknameBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_nickname);
    }
}
