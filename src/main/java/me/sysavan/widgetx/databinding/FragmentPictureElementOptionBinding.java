/*
 * Abstract data-binding holder for the fragment_picture_element_option layout, exposing its parts
 * as final fields. These are nine AppCompatButton fields, eleven LayoutProgressPanelBinding child
 * bindings, three LinearLayout containers, one FrameLayout, a SwitchCompat and a TextView. All are
 * assigned once from a single positional constructor, which
 * FragmentPictureElementOptionBindingImpl calls with entries of its mapped view array. The static
 * inflate and bind overloads load or wrap that layout through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentPictureElementOptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final AppCompatButton btnBottom;

    @NonNull
    public final AppCompatButton btnCrop;

    @NonNull
    public final AppCompatButton btnDisplayState;

    @NonNull
    public final AppCompatButton btnDown;

    @NonNull
    public final AppCompatButton btnRemove;

    @NonNull
    public final AppCompatButton btnSelectImage;

    @NonNull
    public final AppCompatButton btnTop;

    @NonNull
    public final AppCompatButton btnUp;

    /**
     * Each LayoutProgressPanelBinding field is the child binding of an included
     * layout_progress_panel, not a view. Its views are reached through that binding, and
     * FragmentPictureElementOptionBindingImpl forwards invalidation, lifecycle owner and execution
     * to all eleven.
     */
    @NonNull
    public final LayoutProgressPanelBinding layoutAlpha;

    @NonNull
    public final LayoutProgressPanelBinding layoutBlur;

    @NonNull
    public final LayoutProgressPanelBinding layoutHeight;

    /**
     * Container that holds the two pivot panels, layoutPivotX and layoutPivotY, according to the
     * include table in FragmentPictureElementOptionBindingImpl.
     */
    @NonNull
    public final LinearLayout layoutPivot;

    @NonNull
    public final LayoutProgressPanelBinding layoutPivotX;

    @NonNull
    public final LayoutProgressPanelBinding layoutPivotY;

    @NonNull
    public final LayoutProgressPanelBinding layoutRadius;

    @NonNull
    public final LayoutProgressPanelBinding layoutRotation;

    @NonNull
    public final LayoutProgressPanelBinding layoutShadow;

    /**
     * Holds the included layoutShadow panel.
     */
    @NonNull
    public final FrameLayout layoutShadowContainer;

    @NonNull
    public final LayoutProgressPanelBinding layoutWidth;

    @NonNull
    public final LayoutProgressPanelBinding layoutX;

    @NonNull
    public final LayoutProgressPanelBinding layoutY;

    /**
     * Filled from the constructor parameter named ll, which follows the view id ll rather than
     * this field's name.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final SwitchCompat scPivot;

    @NonNull
    public final TextView tvPivot;

    /**
     * Arguments are positional and many share a type, so the order in
     * FragmentPictureElementOptionBindingImpl's call is the only thing tying each view to its
     * field. Swapping two buttons there still compiles but wires each field to the other view.
     */
    public FragmentPictureElementOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatButton btnAction, AppCompatButton btnBottom, AppCompatButton btnCrop, AppCompatButton btnDisplayState, AppCompatButton btnDown, AppCompatButton btnRemove, AppCompatButton btnSelectImage, AppCompatButton btnTop, AppCompatButton btnUp, LayoutProgressPanelBinding layoutAlpha, LayoutProgressPanelBinding layoutBlur, LayoutProgressPanelBinding layoutHeight, LinearLayout layoutPivot, LayoutProgressPanelBinding layoutPivotX, LayoutProgressPanelBinding layoutPivotY, LayoutProgressPanelBinding layoutRadius, LayoutProgressPanelBinding layoutRotation, LayoutProgressPanelBinding layoutShadow, FrameLayout layoutShadowContainer, LayoutProgressPanelBinding layoutWidth, LayoutProgressPanelBinding layoutX, LayoutProgressPanelBinding layoutY, LinearLayout ll, LinearLayout llMove, SwitchCompat scPivot, TextView tvPivot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnBottom = btnBottom;
        this.btnCrop = btnCrop;
        this.btnDisplayState = btnDisplayState;
        this.btnDown = btnDown;
        this.btnRemove = btnRemove;
        this.btnSelectImage = btnSelectImage;
        this.btnTop = btnTop;
        this.btnUp = btnUp;
        this.layoutAlpha = layoutAlpha;
        this.layoutBlur = layoutBlur;
        this.layoutHeight = layoutHeight;
        this.layoutPivot = layoutPivot;
        this.layoutPivotX = layoutPivotX;
        this.layoutPivotY = layoutPivotY;
        this.layoutRadius = layoutRadius;
        this.layoutRotation = layoutRotation;
        this.layoutShadow = layoutShadow;
        this.layoutShadowContainer = layoutShadowContainer;
        this.layoutWidth = layoutWidth;
        this.layoutX = layoutX;
        this.layoutY = layoutY;
        this.llContainer = ll;
        this.llMove = llMove;
        this.scPivot = scPivot;
        this.tvPivot = tvPivot;
    }

    @NonNull
    public static FragmentPictureElementOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPictureElementOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must
        // attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_element_option, null, false, component);
    }

    @NonNull
    public static FragmentPictureElementOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPictureElementOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_element_option, root, attachToRoot, component);
    }

    public static FragmentPictureElementOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPictureElementOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated fragment_picture_element_option view instead of inflating a
        // new one.
        return ViewDataBinding.bind(component, view, R.layout.fragment_picture_element_option);
    }

}
