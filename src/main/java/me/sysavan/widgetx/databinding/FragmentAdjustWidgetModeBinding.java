/*
 * Exposes the toolbar and the two buttons of fragment_adjust_widget_mode as final fields, set once
 * by the concrete subclass. It provides static inflate and bind methods that load or attach to
 * that layout through ViewDataBinding using the default binding component.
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
 * Binding for the adjust mode page: toolbar, home and refresh buttons.
 */
public abstract class FragmentAdjustWidgetModeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton launchHomeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton refreshButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameters follow the alphabetical field order; the subclass passes the views it mapped from
     * the layout ids.
     */
    public FragmentAdjustWidgetModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton launchHomeButton,
            com.google.android.material.button.MaterialButton refreshButton,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchHomeButton = launchHomeButton;
        this.refreshButton = refreshButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAdjustWidgetModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdjustWidgetModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The extra component argument is the app-wide default from DataBindingUtil.
        return ViewDataBinding.<FragmentAdjustWidgetModeBinding>inflateInternal(inflater, R.layout.fragment_adjust_widget_mode, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdjustWidgetModeBinding bind(@NonNull View view) {
        // The view must come from fragment_adjust_widget_mode, since the layout id is passed along
        // with it.
        return ViewDataBinding.<FragmentAdjustWidgetModeBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adjust_widget_mode);
    }
}
