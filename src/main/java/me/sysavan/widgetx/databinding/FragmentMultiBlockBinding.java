/*
 * Holds typed references to the views and included panel bindings of the fragment_multi_block
 * layout, together with one bindable value, previewUri. Static factories inflate or bind that
 * layout through the default binding component. Four of the fields are progress-panel bindings,
 * one is a background-panel binding, and the rest are plain views. getPreviewUri returns whatever
 * a subclass's setPreviewUri has stored in the field.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the multi-block widget page. previewUri drives the grid, the hint and the panel state.
 */
public abstract class FragmentMultiBlockBinding extends ViewDataBinding {
    /**
     * Filled from the constructor parameter named background.
     */
    @NonNull
    public final LayoutBackgroundPanelBinding backgroundPanel;
    /**
     * Filled from the constructor parameter named btnAddAction.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnEventMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCrop;
    @NonNull
    public final android.widget.Button btnExitEventMode;
    @NonNull
    public final android.widget.GridView gridView;
    @NonNull
    public final LayoutProgressPanelBinding layoutAlpha;
    @NonNull
    public final LayoutProgressPanelBinding layoutCol;
    @NonNull
    public final me.sysavan.widgetx.view.StateRelativeLayout layoutPanels;
    @NonNull
    public final me.sysavan.widgetx.view.PreviewLayout layoutPreview;
    @NonNull
    public final LayoutProgressPanelBinding layoutRadius;
    @NonNull
    public final LayoutProgressPanelBinding layoutRow;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.ScrollView sv;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Protected so that a subclass setter can assign it directly. The getter's annotation allows
     * null.
     */
    @Bindable
    protected android.net.Uri previewUri;

    /**
     * The arguments are positional and must come in the declared order. Several share a type (four
     * LayoutProgressPanelBinding, two AppCompatButton, two TextView), so a swap would still
     * compile but wire the wrong view.
     */
    public FragmentMultiBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutBackgroundPanelBinding background,
            androidx.appcompat.widget.AppCompatButton btnAddAction,
            androidx.appcompat.widget.AppCompatButton btnCrop,
            android.widget.Button btnExitEventMode,
            android.widget.GridView gridView,
            LayoutProgressPanelBinding layoutAlpha,
            LayoutProgressPanelBinding layoutCol,
            me.sysavan.widgetx.view.StateRelativeLayout layoutPanels,
            me.sysavan.widgetx.view.PreviewLayout layoutPreview,
            LayoutProgressPanelBinding layoutRadius,
            LayoutProgressPanelBinding layoutRow,
            android.widget.LinearLayout ll,
            android.widget.ScrollView sv,
            android.widget.TextView tvAction,
            android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundPanel = background;
        this.btnEventMode = btnAddAction;
        this.btnCrop = btnCrop;
        this.btnExitEventMode = btnExitEventMode;
        this.gridView = gridView;
        this.layoutAlpha = layoutAlpha;
        this.layoutCol = layoutCol;
        this.layoutPanels = layoutPanels;
        this.layoutPreview = layoutPreview;
        this.layoutRadius = layoutRadius;
        this.layoutRow = layoutRow;
        this.ll = ll;
        this.sv = sv;
        this.tvAction = tvAction;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Abstract, so the concrete binding decides how a new Uri is stored and which views it
     * refreshes.
     */
    public abstract void setPreviewUri(@Nullable android.net.Uri previewUri);

    @Nullable
    public android.net.Uri getPreviewUri() {
        return previewUri;
    }

    @NonNull
    public static FragmentMultiBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Passes root and attachToRoot through unchanged, so with attachToRoot true the new view is
     * added to root.
     */
    @NonNull
    public static FragmentMultiBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentMultiBlockBinding>inflateInternal(inflater, R.layout.fragment_multi_block, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static FragmentMultiBlockBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentMultiBlockBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_multi_block);
    }
}
