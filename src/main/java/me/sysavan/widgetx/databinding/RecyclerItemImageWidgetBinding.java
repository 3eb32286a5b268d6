/*
 * Exposes the seven views of the image widget list item as final fields: the selection check box,
 * home button, background and preview images, the two frame layouts and the name text. It also
 * builds bindings for the recycler_item_image_widget layout. The static inflate methods all route
 * to ViewDataBinding.inflateInternal and the bind methods to ViewDataBinding.bind. The
 * default-component variants delegate to the deprecated ones that take an explicit component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemImageWidgetBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelected;

    @NonNull
    public final ImageButton ibHome;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final FrameLayout layoutCheckable;

    @NonNull
    public final FrameLayout layoutSelect;

    @NonNull
    public final TextView tvName;

    /**
     * Arguments arrive in alphabetical field order, not in the order of the views in the layout.
     * The subclass reads each one from its own slot, for example cbSelected from slot 6.
     */
    public RecyclerItemImageWidgetBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, CheckBox cbSelected, ImageButton ibHome, ImageView ivBackground,
                                          ImageView ivPreview, FrameLayout layoutCheckable, FrameLayout layoutSelect, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = cbSelected;
        this.ibHome = ibHome;
        this.ivBackground = ivBackground;
        this.ivPreview = ivPreview;
        this.layoutCheckable = layoutCheckable;
        this.layoutSelect = layoutSelect;
        this.tvName = tvName;
    }

    @NonNull
    @Deprecated
    public static RecyclerItemImageWidgetBinding inflateInRoot(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemImageWidgetBinding>inflateInternal(inflater, R.layout.recycler_item_image_widget, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemImageWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through unchanged. When it is true and root is not null, the
        // inflated view is added to root.
        return inflateInRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemImageWidgetBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemImageWidgetBinding>inflateInternal(inflater, R.layout.recycler_item_image_widget, null, false, component);
    }

    @NonNull
    public static RecyclerItemImageWidgetBinding inflateDetachedDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemImageWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the recycler_item_image_widget layout id and casts the result to
        // this type.
        return (RecyclerItemImageWidgetBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_image_widget);
    }

    public static RecyclerItemImageWidgetBinding bindDefault(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent() so callers need not supply a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
