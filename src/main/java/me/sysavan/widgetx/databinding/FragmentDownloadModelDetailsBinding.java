/*
 * Holds the cancel button, confirm button and preview image of the fragment_download_model_details
 * layout as final fields. Instances come either from inflating that layout or from binding a view
 * already inflated from it, both through ViewDataBinding with the default component. The concrete
 * subclass finds the views and passes them to the constructor.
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
 * Binding for the template details sheet: preview and two buttons.
 */
public abstract class FragmentDownloadModelDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final android.widget.ImageView ivPreview;

    /**
     * The caller supplies views already found in the tree; _localFieldCount is how many observable
     * fields the subclass watches.
     */
    public FragmentDownloadModelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnCancel,
            com.google.android.material.button.MaterialButton btnConfirm,
            android.widget.ImageView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivPreview = ivPreview;
    }

    @NonNull
    public static FragmentDownloadModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's XML layout params are ignored until a caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadModelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot may be true only when root is non-null, as with LayoutInflater.
        return ViewDataBinding.<FragmentDownloadModelDetailsBinding>inflateInternal(inflater, R.layout.fragment_download_model_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDownloadModelDetailsBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one; the view must come from this
        // layout.
        return ViewDataBinding.<FragmentDownloadModelDetailsBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_download_model_details);
    }
}
