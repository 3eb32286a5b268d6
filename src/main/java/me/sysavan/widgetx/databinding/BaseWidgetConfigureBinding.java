/*
 * Declares typed fields for four views of the widget configure layout: the bottom bar, the confirm
 * button, a fragment container frame and an overlay frame. It also gives static entry points that
 * either inflate base_widget_configure or wrap a view already inflated from it. A subclass
 * supplies the found views through the constructor.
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
 * Binding for the widget configure screen: a bottom bar and its confirm button.
 */
public abstract class BaseWidgetConfigureBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton confirmButton;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout fragmentOverlay;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
     * already looked up.
     */
    public BaseWidgetConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.bottomappbar.BottomAppBar bottomAppBar,
            com.google.android.material.floatingactionbutton.FloatingActionButton confirmButton,
            android.widget.FrameLayout fragmentContainer,
            android.widget.FrameLayout fragmentOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAppBar = bottomAppBar;
        this.confirmButton = confirmButton;
        this.fragmentContainer = fragmentContainer;
        this.fragmentOverlay = fragmentOverlay;
    }

    @NonNull
    public static BaseWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with the default binding component and returns the binding created for the new
        // root.
        return ViewDataBinding.<BaseWidgetConfigureBinding>inflateInternal(inflater, R.layout.base_widget_configure, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BaseWidgetConfigureBinding bind(@NonNull View view) {
        // The view must come from base_widget_configure, since the binding is looked up by that
        // layout.
        return ViewDataBinding.<BaseWidgetConfigureBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_widget_configure);
    }
}
