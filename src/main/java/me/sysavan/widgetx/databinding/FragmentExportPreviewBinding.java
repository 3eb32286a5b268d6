/*
 * Declares the binding for the export preview layout: final references to the export and share
 * buttons, the typeface checkbox, the filename and author fields with their wrapping layouts, the
 * toolbar and the view pager. A concrete subclass supplies the views through the constructor, and
 * callers get an instance from the static inflate and bind methods. Overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, which
 * inflate or bind the fragment_export_preview layout resource.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentExportPreviewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnExport;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final CheckBox cbExportTypeface;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextInputEditText tieAuthor;
    @NonNull
    public final TextInputEditText tieFilename;
    @NonNull
    public final TextInputLayout tilAuthor;
    @NonNull
    public final TextInputLayout tilFilename;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentExportPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnExport, Button btnShare, CheckBox cbExportTypeface, LinearLayout layoutBottom,
        TextInputEditText tieAuthor, TextInputEditText tieFilename, TextInputLayout tilAuthor,
        TextInputLayout tilFilename, Toolbar toolbar, ViewPager2 viewPager) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the base
        // class sizes its listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExport = btnExport;
        this.btnShare = btnShare;
        this.cbExportTypeface = cbExportTypeface;
        this.layoutBottom = layoutBottom;
        this.tieAuthor = tieAuthor;
        this.tieFilename = tieFilename;
        this.tilAuthor = tilAuthor;
        this.tilFilename = tilFilename;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentExportPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. With attachToRoot false the new view is not added to root, and root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExportPreviewBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExportPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type; both
        // inflate chains end in it.
        return ViewDataBinding.<FragmentExportPreviewBinding>inflateInternal(inflater, me.sysavan.leafwidget.R.layout.fragment_export_preview, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentExportPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentExportPreviewBinding>inflateInternal(inflater, me.sysavan.leafwidget.R.layout.fragment_export_preview, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentExportPreviewBinding bind(@NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Passes this layout's resource id, so the base class builds the binding for this layout.
        return bind(component, view, me.sysavan.leafwidget.R.layout.fragment_export_preview);
    }
}
