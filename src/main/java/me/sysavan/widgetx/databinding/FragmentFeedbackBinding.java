/*
 * Declares the typed view fields for the feedback screen (a list, a loading indicator and a
 * toolbar) and the static entry points that inflate or bind the fragment_feedback layout. Each
 * inflate and bind overload without a component argument delegates to its deprecated counterpart
 * with the default component. Those counterparts end in ViewDataBinding.inflateInternal or bind
 * with the layout id, and the concrete binding they return is cast to this type.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.leafwidget.R;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    /**
     * The constructor only stores the three views; a subclass finds them in the inflated tree and
     * passes them in.
     */
    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list
            , androidx.core.widget.ContentLoadingProgressBar loading
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loading = loading;
        this.toolbar = toolbar;
    }

    /**
     * This goes through the overload that passes a null parent and attachToRoot false, so the root
     * is inflated without layout parameters from a container and is not attached.
     */
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loading;

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so attaching follows the usual
        // LayoutInflater rules for that parent.
        return (FragmentFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
                                                  ) {
        return (FragmentFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedbackBinding)bind(component, view, me.sysavan.leafwidget.R.layout.fragment_feedback);
    }
}
