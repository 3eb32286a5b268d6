/*
 * Typed handle to the two-line list item layout, holding its image, title and subtitle views as
 * final fields and offering static inflate and bind entry points. Every inflate overload ends in
 * inflateInternal with the same layout resource, and the overloads without a component fill in
 * DataBindingUtil's default one. bind does the same for a view that already exists. The concrete
 * subclass supplies the views through the constructor.
 */
package me.sysavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.base.R;

public abstract class RecyclerItemTwoLineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * _localFieldCount is the number of observed fields the subclass watches. The view arguments
     * are stored as given, with no null check.
     */
    public RecyclerItemTwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView image, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static RecyclerItemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes have no parent to resolve
        // against and the view comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemTwoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerItemTwoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemTwoLineBinding>inflateInternal(inflater, R.layout.recycler_item_two_line, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RecyclerItemTwoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemTwoLineBinding>inflateInternal(inflater, R.layout.recycler_item_two_line, null, false, component);
    }
    public static RecyclerItemTwoLineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerItemTwoLineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a recycler_item_two_line layout.
        return (RecyclerItemTwoLineBinding)bind(component, view, R.layout.recycler_item_two_line);
    }
}
