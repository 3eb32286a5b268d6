/*
 * Typed holder for recycler_item_font_preview, exposing a preview image, title and size texts, a
 * download image button and a progress bar. The inflate overloads build a new tree from the layout
 * resource, and bind wraps a view already inflated from it. Every entry point uses the default
 * binding component and returns the binding type tied to the layout id.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemFontPreviewBinding extends ViewDataBinding {
    /**
     * Kept as a separate field from pbDownloading, so the caller controls which of the two views
     * is visible while a download runs.
     */
    @NonNull
    public final ImageButton ibDownload;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ProgressBar pbDownloading;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvSize and tvTitle are both TextViews, so a subclass must pass them in this order; a swap
     * would compile but show the size text where the title belongs.
     */
    protected RecyclerItemFontPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibDownload, ImageView ivPreview, ProgressBar pbDownloading, TextView tvSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibDownload = ibDownload;
        this.ivPreview = ivPreview;
        this.pbDownloading = pbDownloading;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the inflated card is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemFontPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemFontPreviewBinding>inflateInternal(inflater, R.layout.recycler_item_font_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving the caller to attach the returned root.
     */
    @NonNull
    public static RecyclerItemFontPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemFontPreviewBinding>inflateInternal(inflater, R.layout.recycler_item_font_preview, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_font_preview, because the cast expects the
     * binding type tied to that layout id.
     */
    public static RecyclerItemFontPreviewBinding bind(@NonNull View view) {
        return (RecyclerItemFontPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_font_preview);
    }
}
