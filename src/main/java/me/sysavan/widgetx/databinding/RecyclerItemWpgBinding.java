/*
 * Abstract binding for the row layout with an icon and two text views, exposing them as ivIcon,
 * tvText and tvContent. The static factories pass the same layout id to
 * ViewDataBinding.inflateInternal or bind. When no component is given, they fill in
 * DataBindingUtil's default one. The concrete subclass finds the three views and passes them to
 * the constructor in icon, text, content order.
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

public abstract class RecyclerItemWpgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvContent;

    /**
     * The views must arrive in icon, text, content order, because the subclass builds these
     * arguments from array slots 1, 2 and 3.
     */
    public RecyclerItemWpgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvText, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvText = tvText;
        this.tvContent = tvContent;
    }

    @Deprecated
    @NonNull
    public static RecyclerItemWpgBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view whose layout params are not
        // based on any parent.
        return (RecyclerItemWpgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_wpg, null, false, component);
    }

    @NonNull
    public static RecyclerItemWpgBinding inflateView(@NonNull LayoutInflater inflater) {
        // Same as the deprecated overload, with the default binding component supplied.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemWpgBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerItemWpgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_wpg, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemWpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows, pass the container as root with attachToRoot false, so sizing uses the
        // parent but the caller still attaches the view.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemWpgBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemWpgBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout, with no new inflation.
        return (RecyclerItemWpgBinding)bind(component, view, R.layout.recycler_item_wpg);
    }
}
