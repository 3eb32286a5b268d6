/*
 * Base binding for the preview layout, exposing three buttons, a CardView, a toolbar and a
 * ViewPager2 as final fields filled once by the constructor from views the subclass supplies.
 * Instances come from the inflate overloads, which pass fragment_wpg_preview and the default
 * component to inflateInternal, or from bind on an already inflated view.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.sysavan.leafwidget.R;

public abstract class FragmentWpgPreviewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnImport;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final CardView cvPreview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The six views are stored as given; all fields are final, so they stay fixed for the life of
     * the binding.
     */
    protected FragmentWpgPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete, Button btnImport, Button btnShare, CardView cvPreview, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnImport = btnImport;
        this.btnShare = btnShare;
        this.cvPreview = cvPreview;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentWpgPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWpgPreviewBinding>inflateInternal(inflater, R.layout.fragment_wpg_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attachment: the caller adds the returned root view itself.
     */
    @NonNull
    public static FragmentWpgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentWpgPreviewBinding>inflateInternal(inflater, R.layout.fragment_wpg_preview, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for views whose layout is fragment_wpg_preview, since the result is cast to this
     * type.
     */
    public static FragmentWpgPreviewBinding bind(@NonNull View view) {
        return (FragmentWpgPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wpg_preview);
    }
}
