/*
 * Gives typed access to the template list card. The card holds a cover image, content text, a
 * circular publisher avatar, the publisher name, a type label and a download count. As with the
 * other item bindings, inflate builds the layout from resources and bind adopts a view that is
 * already inflated. Both use the default component, and the concrete subclass passes the six views
 * to the constructor. The avatar is a CircleImageView from the hdodenhof library, not a platform
 * view.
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

public abstract class RecyclerItemTemplateBinding extends ViewDataBinding {
    @NonNull
    public final TextView downloadCountText;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView publisherText;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView typeText;

    /**
     * Parameters follow the alphabetical order of the field names rather than slot order, so the
     * subclass passes its slots out of sequence.
     */
    protected RecyclerItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadCountText, ImageView iv, CircleImageView ivAvatar, TextView publisherText, TextView tvContent, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadCountText = downloadCountText;
        this.iv = iv;
        this.ivAvatar = ivAvatar;
        this.publisherText = publisherText;
        this.tvContent = tvContent;
        this.typeText = typeText;
    }

    @NonNull
    public static RecyclerItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the view to root at once; a RecyclerView adapter must
        // pass false and let the list attach it.
        return ViewDataBinding.<RecyclerItemTemplateBinding>inflateInternal(inflater, R.layout.recycler_item_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemTemplateBinding>inflateInternal(inflater, R.layout.recycler_item_template, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemTemplateBinding bind(@NonNull View view) {
        // Wraps an item view that is already inflated, without inflating the layout again.
        return (RecyclerItemTemplateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_template);
    }
}
