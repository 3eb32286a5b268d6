/*
 * Gives typed access to the text-origin list item: an image plus title and content text views.
 * inflate builds the item from its layout resource, and bind adopts a view that is already
 * inflated. Both go through the default binding component, and the subclass constructor supplies
 * the three views.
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

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemTextOriginBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView title;

    /**
     * Assigns the views in alphabetical field order: content, iv, title.
     */
    protected RecyclerItemTextOriginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView iv, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.iv = iv;
        this.title = title;
    }

    @NonNull
    public static RecyclerItemTextOriginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass false for attachToRoot when a list will attach the view itself.
        return ViewDataBinding.<RecyclerItemTextOriginBinding>inflateInternal(inflater, R.layout.recycler_item_text_origin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemTextOriginBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemTextOriginBinding>inflateInternal(inflater, R.layout.recycler_item_text_origin, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemTextOriginBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return (RecyclerItemTextOriginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_text_origin);
    }
}
