/*
 * Typed access to the QR screen layout, holding its success button, progress bar, message TextView
 * and a WebViewCompat as final fields. Inflating goes through the static overloads to
 * inflateInternal with activity_qr, and those without a component use DataBindingUtil's default.
 * bind wraps an already inflated root of that layout. The subclass supplies the four views through
 * the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class ActivityQrBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSuccess;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvMessage;
    /**
     * Typed as the app's own WebViewCompat, so the layout must declare that class for the subclass
     * cast to succeed.
     */
    @NonNull
    public final me.sysavan.widgetx.view.WebViewCompat webView;

    public ActivityQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                android.widget.Button btnSuccess, android.widget.ProgressBar progressBar, android.widget.TextView tvMessage, me.sysavan.widgetx.view.WebViewCompat webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSuccess = btnSuccess;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
        this.webView = webView;
    }

    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is the DataBindingComponent handed on to inflateInternal; the annotation
        // allows null.
        return ViewDataBinding.<ActivityQrBinding>inflateInternal(inflater, R.layout.activity_qr, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrBinding>inflateInternal(inflater, R.layout.activity_qr, null, false, component);
    }
    public static ActivityQrBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQrBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast narrows it; the view is expected
        // to come from activity_qr.
        return (ActivityQrBinding)bind(component, view, R.layout.activity_qr);
    }
}
