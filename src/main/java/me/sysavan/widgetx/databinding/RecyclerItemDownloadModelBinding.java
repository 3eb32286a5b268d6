/*
 * Typed holder for the views of recycler_item_download_model: five child views, including a
 * circular avatar image and the publisher and download-count text views. The inflate overloads
 * build a new tree from the layout resource, and bind wraps a view already inflated from it. Every
 * entry point goes through the default binding component and returns the binding type tied to that
 * layout id.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemDownloadModelBinding extends ViewDataBinding {
    @NonNull
    public final TextView downloadCountView;

    @NonNull
    public final ImageView iv;

    /**
     * A CircleImageView, not a plain ImageView, so code that sets the image on it gets the
     * circular crop that this view type provides.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView publisherView;

    @NonNull
    public final TextView tv;

    /**
     * A subclass must pass the views in exactly this parameter order; swapping two of the TextView
     * arguments would still compile but would wire the wrong labels.
     */
    protected RecyclerItemDownloadModelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadCountView, ImageView iv, CircleImageView ivAvatar, TextView publisherView, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadCountView = downloadCountView;
        this.iv = iv;
        this.ivAvatar = ivAvatar;
        this.publisherView = publisherView;
        this.tv = tv;
    }

    /**
     * With attachToRoot true the inflated card is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemDownloadModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemDownloadModelBinding>inflateInternal(inflater, R.layout.recycler_item_download_model, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller has to attach the returned root view.
     */
    @NonNull
    public static RecyclerItemDownloadModelBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemDownloadModelBinding>inflateInternal(inflater, R.layout.recycler_item_download_model, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_download_model, because the cast expects
     * the binding type tied to that layout id.
     */
    public static RecyclerItemDownloadModelBinding bind(@NonNull View view) {
        return (RecyclerItemDownloadModelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_download_model);
    }
}
