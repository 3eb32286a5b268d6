/*
 * Gives typed access to the three row layouts of the dialog_file_share layout, along with static
 * factories that either inflate that layout or wrap a root that is already inflated. Both
 * factories hand off to ViewDataBinding with the default binding component. That component picks
 * the concrete subclass, which fills the fields once in its constructor.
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
 * Binding for the share sheet: share, save and upload rows.
 */
public abstract class DialogFileShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutCloud;
    @NonNull
    public final android.widget.LinearLayout saveLayout;
    @NonNull
    public final android.widget.LinearLayout shareLayout;

    /**
     * Parameters arrive in the order layoutCloud, saveLayout, shareLayout, and the subclass must
     * follow this order when it unpacks its bindings array.
     */
    public DialogFileShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutCloud,
            android.widget.LinearLayout saveLayout,
            android.widget.LinearLayout shareLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloud = layoutCloud;
        this.saveLayout = saveLayout;
        this.shareLayout = shareLayout;
    }

    @NonNull
    public static DialogFileShareBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new view unattached, so the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogFileShareBinding>inflateInternal(inflater, R.layout.dialog_file_share, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a root already inflated from dialog_file_share rather than inflating a new one.
     */
    public static DialogFileShareBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogFileShareBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_file_share);
    }
}
