/*
 * Holds typed references to the views and included panel bindings of the
 * fragment_long_picture_widget layout, plus one bindable value, the picture Uri. Static factories
 * inflate or bind that layout through the default binding component. A subclass supplies
 * setLongPictureUri and stores the value that getLongPictureUri returns.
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
 * Binding for the long picture widget page. longPictureUri drives the hint and the panel state.
 */
public abstract class FragmentLongPictureWidgetBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBackgroundPanelBinding background;
    @NonNull
    public final LayoutProgressPanelBinding layoutAlpha;
    @NonNull
    public final me.sysavan.widgetx.view.PreviewLayout layoutPreview;
    @NonNull
    public final android.widget.ListView longPictureView;

    /**
     * Only a subclass setter writes this field. Null is a permitted value, and the concrete
     * binding shows the hint for it.
     */
    @Bindable
    protected android.net.Uri mLongPictureUri;

    /**
     * The four view arguments arrive already resolved from the inflated layout. _localFieldCount
     * is the number of observed child objects that the subclass tracks.
     */
    public FragmentLongPictureWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutBackgroundPanelBinding background,
            LayoutProgressPanelBinding layoutAlpha,
            me.sysavan.widgetx.view.PreviewLayout layoutPreview,
            android.widget.ListView longPictureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.layoutAlpha = layoutAlpha;
        this.layoutPreview = layoutPreview;
        this.longPictureView = longPictureView;
    }

    public abstract void setLongPictureUri(@Nullable android.net.Uri longPictureUri);

    @Nullable
    public android.net.Uri getLongPictureUri() {
        return mLongPictureUri;
    }

    @NonNull
    public static FragmentLongPictureWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLongPictureWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentLongPictureWidgetBinding>inflateInternal(inflater, R.layout.fragment_long_picture_widget, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentLongPictureWidgetBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentLongPictureWidgetBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_long_picture_widget);
    }
}
