/*
 * Typed holder for recycler_item_feedback_channel, exposing a title text view and a description
 * text view. The inflate overloads build a new tree from the layout resource, and bind wraps a
 * view already inflated from it. All three entry points go through the default binding component
 * and return the binding type tied to that layout id.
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

public abstract class RecyclerItemFeedbackChannelBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Both parameters are TextViews, so a subclass that passes them in the wrong order
     * (description before title) would compile but label the row wrongly.
     */
    protected RecyclerItemFeedbackChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemFeedbackChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemFeedbackChannelBinding>inflateInternal(inflater, R.layout.recycler_item_feedback_channel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root.
     */
    @NonNull
    public static RecyclerItemFeedbackChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemFeedbackChannelBinding>inflateInternal(inflater, R.layout.recycler_item_feedback_channel, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_feedback_channel, because the cast expects
     * the binding type tied to that layout id.
     */
    public static RecyclerItemFeedbackChannelBinding bind(@NonNull View view) {
        return (RecyclerItemFeedbackChannelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_feedback_channel);
    }
}
