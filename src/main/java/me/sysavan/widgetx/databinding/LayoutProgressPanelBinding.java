/*
 * Exposes the views of the progress panel layout as final fields and holds one bindable controller
 * variable. How a controller is applied is left to a subclass through the abstract setController.
 * Instances come from the static inflate and bind methods, which go through the data binding
 * library with its default component and the layout_progress_panel resource, so callers never
 * construct one directly. Each controller getter reads the same mController field, so a value
 * passed to setController is seen through every one of them.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressPanel;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.ProgressPanelLayout;

public abstract class LayoutProgressPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibIncrease;

    @NonNull
    public final ImageButton ibLock;

    @NonNull
    public final ImageButton ibReduce;

    @NonNull
    public final ImageButton ibUndo;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ProgressPanelLayout layoutPanel;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final SeekBar valueSeekBar;

    /**
     * Stays null until a controller is set through the subclass's setController, which is why each
     * getter that returns it is marked nullable.
     */
    @Bindable
    protected ProgressPanel mController;

    /**
     * Each view argument is stored unchanged in its final field; the subclass decides which
     * inflated view fills each parameter, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected LayoutProgressPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibIncrease, ImageButton ibLock, ImageButton ibReduce, ImageButton ibUndo, TextView labelView, ProgressPanelLayout layoutPanel, TextView tvValue, SeekBar valueSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibIncrease = ibIncrease;
        this.ibLock = ibLock;
        this.ibReduce = ibReduce;
        this.ibUndo = ibUndo;
        this.labelView = labelView;
        this.layoutPanel = layoutPanel;
        this.tvValue = tvValue;
        this.valueSeekBar = valueSeekBar;
    }

    /**
     * The implementation in this package stores the value and schedules a rebind; null is accepted
     * and clears the variable.
     */
    public abstract void setController(@Nullable ProgressPanel controller);

    @Nullable
    public ProgressPanel getController() {
        return mController;
    }

    /**
     * The controller variable, as some callers read it.
     */
    @Nullable
    public ProgressPanel getPanel() {
        return mController;
    }

    /**
     * The controller variable, as some callers read it.
     */
    @Nullable
    public ProgressPanel getModel() {
        return mController;
    }

    /**
     * The controller variable, as some callers read it.
     */
    @Nullable
    public ProgressPanel getProgressPanel() {
        return mController;
    }

    /**
     * The controller variable, as some callers read it.
     */
    @Nullable
    public ProgressPanel getProgress() {
        return mController;
    }

    /**
     * The layoutPanel view, as some callers read it.
     */
    @NonNull
    public ProgressPanelLayout getPanelLayout() {
        return layoutPanel;
    }

    @NonNull
    public static LayoutProgressPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates layout_progress_panel under root; with attachToRoot true the view is also added
        // to root, and either way the returned binding wraps the layout's root view.
        return ViewDataBinding.<LayoutProgressPanelBinding>inflateInternal(inflater, R.layout.layout_progress_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back unattached and the caller must add it to
        // a container.
        return ViewDataBinding.<LayoutProgressPanelBinding>inflateInternal(inflater, R.layout.layout_progress_panel, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProgressPanelBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the cast holds only when that view came from
        // layout_progress_panel.
        return (LayoutProgressPanelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_progress_panel);
    }
}
