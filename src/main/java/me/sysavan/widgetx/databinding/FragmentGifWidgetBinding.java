/*
 * Declares the GIF widget editing screen's binding. It has typed fields for the image preview,
 * three quality toggle buttons, a playback spinner, event and audio buttons, preload controls and
 * hint text, plus one background panel and three progress panels from included layouts. It also
 * holds two bindable values, a GIF Uri and a nullable preload flag. Their setters are abstract and
 * left to a subclass, while the getters read the fields declared here. The static inflate and bind
 * overloads load fragment_gif_widget and cast the result, with the short overloads supplying the
 * default component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.EnableButton;
import me.sysavan.widgetx.view.PreviewLayout;
import me.sysavan.widgetx.view.WidgetImageView;

public abstract class FragmentGifWidgetBinding extends ViewDataBinding {

    @NonNull
    public final LayoutBackgroundPanelBinding background;
    @NonNull
    public final EnableButton addEventButton;
    @NonNull
    public final EnableButton audioButton;
    @NonNull
    public final Button preloadInfoButton;
    @NonNull
    public final AppCompatCheckBox preloadSwitch;
    @NonNull
    public final WidgetImageView iv;
    @NonNull
    public final LayoutProgressPanelBinding layoutAlpha;
    @NonNull
    public final LayoutProgressPanelBinding layoutPlaySpeed;
    @NonNull
    public final PreviewLayout layoutPreview;
    @NonNull
    public final LayoutProgressPanelBinding layoutRadius;
    @NonNull
    public final MaterialButton qualityHighButton;
    @NonNull
    public final MaterialButton qualityLowButton;
    @NonNull
    public final MaterialButton qualityMidButton;
    @NonNull
    public final MaterialButtonToggleGroup qualityGroup;
    @NonNull
    public final AppCompatSpinner playSpinner;
    @NonNull
    public final TextView hintText;

    /**
     * Because the setter is abstract, how a new Uri is stored and when views refresh depends on
     * the subclass.
     */
    public abstract void setGifUri(@Nullable android.net.Uri Uri);
    /**
     * This takes a boxed Boolean, so null is a possible third state alongside true and false.
     */
    public abstract void setPreloadState(@Nullable java.lang.Boolean enabled);

    /**
     * The parameter order differs from the field order above, and several names differ from their
     * fields: actionButton becomes addEventButton, imageView becomes iv, playTypeSpinner becomes
     * playSpinner, and so on. A subclass must therefore pass views by position in this list, not
     * by field name.
     */
    public FragmentGifWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , me.sysavan.widgetx.databinding.LayoutBackgroundPanelBinding background
            , com.google.android.material.button.MaterialButtonToggleGroup qualityToggleGroup
            , me.sysavan.widgetx.view.EnableButton actionButton
            , me.sysavan.widgetx.view.EnableButton audioButton
            , android.widget.Button preloadTipButton
            , androidx.appcompat.widget.AppCompatCheckBox preloadCheckBox
            , me.sysavan.widgetx.view.WidgetImageView imageView
            , me.sysavan.widgetx.databinding.LayoutProgressPanelBinding layoutAlpha
            , me.sysavan.widgetx.databinding.LayoutProgressPanelBinding layoutPlaySpeed
            , me.sysavan.widgetx.view.PreviewLayout layoutPreview
            , me.sysavan.widgetx.databinding.LayoutProgressPanelBinding layoutRadius
            , com.google.android.material.button.MaterialButton qualityHighButton
            , com.google.android.material.button.MaterialButton qualityLowButton
            , com.google.android.material.button.MaterialButton qualityMidButton
            , androidx.appcompat.widget.AppCompatSpinner playTypeSpinner
            , android.widget.TextView hintText
    ) {
        // _localFieldCount is handed straight to the base class as the number of observable slots
        // a subclass may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.qualityGroup = qualityToggleGroup;
        this.addEventButton = actionButton;
        this.audioButton = audioButton;
        this.preloadInfoButton = preloadTipButton;
        this.preloadSwitch = preloadCheckBox;
        this.iv = imageView;
        this.layoutAlpha = layoutAlpha;
        this.layoutPlaySpeed = layoutPlaySpeed;
        this.layoutPreview = layoutPreview;
        this.layoutRadius = layoutRadius;
        this.qualityHighButton = qualityHighButton;
        this.qualityLowButton = qualityLowButton;
        this.qualityMidButton = qualityMidButton;
        this.playSpinner = playTypeSpinner;
        this.hintText = hintText;
    }

    @NonNull
    public static FragmentGifWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGifWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public android.net.Uri getGifUri() {
        // Null until setGifUri is called with a value.
        return mUri;
    }

    @Bindable
    public android.net.Uri mUri;

    @Deprecated
    @NonNull
    public static FragmentGifWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (FragmentGifWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gif_widget, root, attachToRoot, component);
    }

    /**
     * This may return null, so a caller that unboxes it to a primitive boolean must check first,
     * or a NullPointerException follows.
     */
    @Nullable
    public java.lang.Boolean getPreloadState() {
        return mEnabled;
    }

    /**
     * Boxed so it can hold null, which getPreloadState returns as-is. Like mUri, nothing in this
     * class writes it.
     */
    @Bindable
    public java.lang.Boolean mEnabled;
    @Deprecated
    @NonNull
    public static FragmentGifWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
                                                   ) {
        // With a null parent and attachToRoot false, the view is inflated on its own and the
        // caller must attach it.
        return (FragmentGifWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gif_widget, null, false, component);
    }
    public static FragmentGifWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGifWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGifWidgetBinding)bind(component, view, me.sysavan.leafwidget.R.layout.fragment_gif_widget);
    }
}
