/*
 * Exposes the fragment_image_cropper views as final fields: a toolbar, a confirm button, a
 * CropImageView, four ratio radio buttons, and width and height text fields. Static factories
 * inflate the layout or bind an existing view with the default component. A subclass passes the
 * resolved views to the constructor in declaration order.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the image cropper page.
 */
public abstract class FragmentImageCropperBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    /**
     * A CropImageView from the cropper library, the area where the crop rectangle is shown.
     */
    @NonNull
    public final com.canhub.cropper.CropImageView civ;
    /**
     * Together with etWidth, plain EditText fields.
     */
    @NonNull
    public final android.widget.EditText etHeight;
    @NonNull
    public final android.widget.EditText etWidth;
    /**
     * The four radio buttons are fields of their own.
     */
    @NonNull
    public final android.widget.RadioButton rbFixedRatio;
    @NonNull
    public final android.widget.RadioButton rbFree;
    @NonNull
    public final android.widget.RadioButton rbOneToOne;
    @NonNull
    public final android.widget.RadioButton rbWidgetRect;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Wiring is by position, so the two EditTexts and four RadioButtons must arrive in this exact
     * order; same-typed arguments swapped would compile but land on the wrong fields.
     */
    public FragmentImageCropperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnConfirm,
            com.canhub.cropper.CropImageView civ,
            android.widget.EditText etHeight,
            android.widget.EditText etWidth,
            android.widget.RadioButton rbFixedRatio,
            android.widget.RadioButton rbFree,
            android.widget.RadioButton rbOneToOne,
            android.widget.RadioButton rbWidgetRect,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.civ = civ;
        this.etHeight = etHeight;
        this.etWidth = etWidth;
        this.rbFixedRatio = rbFixedRatio;
        this.rbFree = rbFree;
        this.rbOneToOne = rbOneToOne;
        this.rbWidgetRect = rbWidgetRect;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's XML layout params are ignored until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot may be true only with a non-null root.
        return ViewDataBinding.<FragmentImageCropperBinding>inflateInternal(inflater, R.layout.fragment_image_cropper, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImageCropperBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return ViewDataBinding.<FragmentImageCropperBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_image_cropper);
    }
}
