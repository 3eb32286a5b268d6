/*
 * Holds the tip text and the ViewPager2 of the dialog_fragment_base_picture_guide layout, and
 * exposes static factories to inflate the layout or bind an existing root. Both factories go
 * through ViewDataBinding with the default component, which creates the concrete subclass that
 * assigns these final fields.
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
 * Binding for the picture guide dialog: a tip and a pager of guide images.
 */
public abstract class DialogFragmentBasePictureGuideBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Expects tipText first and viewPager second; the subclass passes its bindings slots in that
     * order.
     */
    public DialogFragmentBasePictureGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tipText,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogFragmentBasePictureGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so layout params from a parent are not applied at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentBasePictureGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogFragmentBasePictureGuideBinding>inflateInternal(inflater, R.layout.dialog_fragment_base_picture_guide, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root inflated from dialog_fragment_base_picture_guide.
     */
    public static DialogFragmentBasePictureGuideBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogFragmentBasePictureGuideBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_base_picture_guide);
    }
}
