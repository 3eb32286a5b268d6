/*
 * Declares the binding for the fake icon widget layout. It exposes the editing controls (buttons,
 * title field, shape radio group, action card, labels), the preview image and preview layout, one
 * nested background-panel binding, five nested progress-panel bindings and one bindable Uri
 * variable. The subclass constructor receives every view and nested binding, and they are stored
 * unchanged. The Uri lives in mUri, is read through getUri and is set through the abstract setUri.
 * Static inflate and bind overloads reach the fragment_fake_icon_widget layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package me.sysavan.widgetx.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.sysavan.widgetx.view.PreviewLayout;
import me.sysavan.widgetx.view.WidgetImageView;

public abstract class FragmentFakeIconWidgetBinding extends ViewDataBinding {
    /**
     * This is a nested binding for an included panel, so the panel's own views are reached through
     * it, not through this class.
     */
    @NonNull
    public final LayoutBackgroundPanelBinding background;
    @NonNull
    public final AppCompatButton btnAddAction;
    @NonNull
    public final AppCompatButton btnCrop;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageButton ibRemoveAction;
    @NonNull
    public final WidgetImageView imageView;
    @NonNull
    public final MaterialCardView layoutAction;
    /**
     * The five LayoutProgressPanelBinding fields are separate includes of the same panel layout,
     * told apart only by field name.
     */
    @NonNull
    public final LayoutProgressPanelBinding layoutAlpha;
    @NonNull
    public final LayoutProgressPanelBinding layoutImageSize;
    @NonNull
    public final PreviewLayout layoutPreview;
    @NonNull
    public final LayoutProgressPanelBinding layoutRadius;
    @NonNull
    public final LayoutProgressPanelBinding layoutRotation;
    @NonNull
    public final FrameLayout layoutTextColor;
    @NonNull
    public final LayoutProgressPanelBinding layoutTextSize;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RadioButton rbCircular;
    @NonNull
    public final RadioButton rbRoundedCorners;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvTextColor;
    @NonNull
    public final TextView viewColor;
    /**
     * Bindable variable holding the image Uri; it starts null.
     */
    @Bindable
    public Uri mUri;

    public FragmentFakeIconWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutBackgroundPanelBinding background, AppCompatButton btnAddAction, AppCompatButton btnCrop,
        EditText etTitle, ImageButton ibRemoveAction, WidgetImageView imageView,
        MaterialCardView layoutAction, LayoutProgressPanelBinding layoutAlpha,
        LayoutProgressPanelBinding layoutImageSize, PreviewLayout layoutPreview,
        LayoutProgressPanelBinding layoutRadius, LayoutProgressPanelBinding layoutRotation,
        FrameLayout layoutTextColor, LayoutProgressPanelBinding layoutTextSize,
        LinearLayout contentLayout, RadioButton rbCircular, RadioButton rbRoundedCorners,
        RadioGroup rgType, TextView tvAction, TextView tvHint, TextView tvLabel,
        TextView tvTextColor, TextView viewColor) {
        // Passes the observed-field count up and stores each view and nested binding unchanged,
        // with no null checks here.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.btnAddAction = btnAddAction;
        this.btnCrop = btnCrop;
        this.etTitle = etTitle;
        this.ibRemoveAction = ibRemoveAction;
        this.imageView = imageView;
        this.layoutAction = layoutAction;
        this.layoutAlpha = layoutAlpha;
        this.layoutImageSize = layoutImageSize;
        this.layoutPreview = layoutPreview;
        this.layoutRadius = layoutRadius;
        this.layoutRotation = layoutRotation;
        this.layoutTextColor = layoutTextColor;
        this.layoutTextSize = layoutTextSize;
        this.contentLayout = contentLayout;
        this.rbCircular = rbCircular;
        this.rbRoundedCorners = rbRoundedCorners;
        this.rgType = rgType;
        this.tvAction = tvAction;
        this.tvHint = tvHint;
        this.tvLabel = tvLabel;
        this.tvTextColor = tvTextColor;
        this.viewColor = viewColor;
    }

    /**
     * Implemented by the subclass; it is declared here so callers can set the Uri through this
     * abstract type.
     */
    public abstract void setUri(@Nullable Uri uri);
    @Nullable
    public Uri getUri() {
        return mUri;
    }

    @NonNull
    public static FragmentFakeIconWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root may be null, and attachToRoot keeps its LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFakeIconWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without attaching, so the caller adds the root view to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFakeIconWidgetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFakeIconWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Each inflate chain ends in inflateInternal with this layout's resource id.
        return ViewDataBinding.<FragmentFakeIconWidgetBinding>inflateInternal(inflater, me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFakeIconWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentFakeIconWidgetBinding>inflateInternal(inflater, me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFakeIconWidgetBinding bind(@NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds a view tree of this layout that was inflated elsewhere.
        return bind(component, view, me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget);
    }
}
