/*
 * Gives typed access to the text cache list item: the cached content, its creation date and its
 * author, each a TextView. The layout is either inflated fresh with inflate or adopted from an
 * existing view with bind. Both go through the default binding component, and the concrete
 * subclass passes the three views in.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemTextCacheBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView createDateText;

    @NonNull
    public final TextView tvAuthor;

    /**
     * The fields are final and are set only here, from views the subclass has already located.
     */
    protected RecyclerItemTextCacheBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView createDateText, TextView tvAuthor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.createDateText = createDateText;
        this.tvAuthor = tvAuthor;
    }

    @NonNull
    public static RecyclerItemTextCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The new view is added to root only when attachToRoot is true.
        return ViewDataBinding.<RecyclerItemTextCacheBinding>inflateInternal(inflater, R.layout.recycler_item_text_cache, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemTextCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemTextCacheBinding>inflateInternal(inflater, R.layout.recycler_item_text_cache, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemTextCacheBinding bind(@NonNull View view) {
        // Builds the binding over an inflated item view instead of creating a new one.
        return (RecyclerItemTextCacheBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_text_cache);
    }
}
