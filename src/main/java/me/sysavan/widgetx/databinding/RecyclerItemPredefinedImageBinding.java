/*
 * Abstract binding for recycler_item_predefined_image. It holds an ImageView, two MaterialButtons
 * and a TextView in final fields. Each static factory passes this layout id and DataBindingUtil's
 * default component to ViewDataBinding, and a concrete subclass supplies the four views through
 * the protected constructor in its parameter order.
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

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemPredefinedImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * MaterialButton from the Material Components library.
     */
    @NonNull
    public final MaterialButton mbReset;

    @NonNull
    public final MaterialButton selectImageButton;

    @NonNull
    public final TextView title;

    /**
     * Order is icon, mbReset, selectImageButton, title, which is alphabetical; subclasses map
     * their slots to it.
     */
    protected RecyclerItemPredefinedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, MaterialButton mbReset, MaterialButton selectImageButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.mbReset = mbReset;
        this.selectImageButton = selectImageButton;
        this.title = title;
    }

    /**
     * attachToRoot true adds the item to root; false uses root only for layout params.
     */
    @NonNull
    public static RecyclerItemPredefinedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemPredefinedImageBinding>inflateInternal(inflater, R.layout.recycler_item_predefined_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPredefinedImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no parent layout params yet.
        return ViewDataBinding.<RecyclerItemPredefinedImageBinding>inflateInternal(inflater, R.layout.recycler_item_predefined_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static RecyclerItemPredefinedImageBinding bind(@NonNull View view) {
        return (RecyclerItemPredefinedImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_predefined_image);
    }
}
