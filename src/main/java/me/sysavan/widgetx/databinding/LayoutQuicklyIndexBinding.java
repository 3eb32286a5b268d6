/*
 * Exposes the two buttons and the linear layout of the quickly index layout as final fields, with
 * no binding variables. Instances come from the static inflate and bind methods, which use the
 * data binding library's default component and the layout_quickly_index resource.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class LayoutQuicklyIndexBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final LinearLayout layoutQuickly;

    /**
     * Stores the views handed over by the subclass; the local field count is passed straight to
     * ViewDataBinding.
     */
    protected LayoutQuicklyIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCopy, MaterialButton btnDownload, LinearLayout layoutQuickly) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnDownload = btnDownload;
        this.layoutQuickly = layoutQuickly;
    }

    @NonNull
    public static LayoutQuicklyIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view comes back unattached, though a non-null root still
        // lets the inflater give it layout parameters.
        return ViewDataBinding.<LayoutQuicklyIndexBinding>inflateInternal(inflater, R.layout.layout_quickly_index, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQuicklyIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutQuicklyIndexBinding>inflateInternal(inflater, R.layout.layout_quickly_index, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutQuicklyIndexBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from layout_quickly_index.
        return (LayoutQuicklyIndexBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_quickly_index);
    }
}
