/*
 * Typed access to the guide index layout: four buttons and a tip TextView kept as final fields,
 * filled by a subclass through the constructor. Static inflate overloads route to inflateInternal
 * with activity_guide_index, and those without a component use DataBindingUtil's default. The bind
 * overloads attach a binding to an existing root view of that layout and cast it to this type.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class ActivityGuideIndexBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnFirst;
    @NonNull
    public final android.widget.Button btnSecond;
    @NonNull
    public final android.widget.Button btnWechat;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * The four Button parameters share a type, so a caller that passes them out of order still
     * compiles and binds the wrong views to btnConfirm, btnFirst, btnSecond and btnWechat.
     */
    public ActivityGuideIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        android.widget.Button btnConfirm, android.widget.Button btnFirst, android.widget.Button btnSecond, android.widget.Button btnWechat, android.widget.TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnWechat = btnWechat;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityGuideIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuideIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A null root with attachToRoot false gives an
        // unattached view, as in the one-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideIndexBinding>inflateInternal(inflater, R.layout.activity_guide_index, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGuideIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideIndexBinding>inflateInternal(inflater, R.layout.activity_guide_index, null, false, component);
    }
    public static ActivityGuideIndexBinding bind(@NonNull View view) {
        // view must be the root of an activity_guide_index layout for the cast in the two-argument
        // bind to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGuideIndexBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGuideIndexBinding)bind(component, view, R.layout.activity_guide_index);
    }
}
