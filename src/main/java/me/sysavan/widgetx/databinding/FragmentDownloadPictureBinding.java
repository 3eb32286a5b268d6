/*
 * Holds the nine views of the fragment_download_picture layout as final fields. These are the app
 * bar, the download and focus buttons, the image, the avatar, the progress bar and three text
 * views. Static factories either inflate the layout or bind a view already inflated from it, both
 * with the default component. The concrete subclass resolves the views and passes them to the
 * constructor in declaration order.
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
 * Binding for the cloud picture page.
 */
public abstract class FragmentDownloadPictureBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDownload;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnFocus;
    @NonNull
    public final android.widget.TextView descText;
    /**
     * A ContentLoadingProgressBar, whose show and hide calls delay briefly so short loads do not
     * flash.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar downloadProgress;
    @NonNull
    public final android.widget.ImageView iv;
    /**
     * A CircleImageView, which draws its image clipped to a circle.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final android.widget.TextView mottoText;
    @NonNull
    public final android.widget.TextView publisherText;

    /**
     * Arguments map to fields by position, so callers must keep this exact order. _localFieldCount
     * is the number of observed fields the subclass tracks.
     */
    public FragmentDownloadPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.bottomappbar.BottomAppBar bottomAppBar,
            com.google.android.material.button.MaterialButton btnDownload,
            com.google.android.material.button.MaterialButton btnFocus,
            android.widget.TextView descText,
            androidx.core.widget.ContentLoadingProgressBar downloadProgress,
            android.widget.ImageView iv,
            de.hdodenhof.circleimageview.CircleImageView ivAvatar,
            android.widget.TextView mottoText,
            android.widget.TextView publisherText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAppBar = bottomAppBar;
        this.btnDownload = btnDownload;
        this.btnFocus = btnFocus;
        this.descText = descText;
        this.downloadProgress = downloadProgress;
        this.iv = iv;
        this.ivAvatar = ivAvatar;
        this.mottoText = mottoText;
        this.publisherText = publisherText;
    }

    @NonNull
    public static FragmentDownloadPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's XML layout params are ignored until a caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot may be true only with a non-null root.
        return ViewDataBinding.<FragmentDownloadPictureBinding>inflateInternal(inflater, R.layout.fragment_download_picture, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDownloadPictureBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating; it must have been inflated from this
        // layout.
        return ViewDataBinding.<FragmentDownloadPictureBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_download_picture);
    }
}
