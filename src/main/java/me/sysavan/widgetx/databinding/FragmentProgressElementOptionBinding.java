/*
 * Declares the view fields for the progress element option layout: buttons, a checkbox, a switch,
 * radio buttons in a group, color layouts, text views and a set of panels. Fields typed
 * LayoutProgressPanelBinding hold binding objects of their own rather than plain views, so a
 * caller reaches a panel's widgets through that nested object. The constructor only copies its
 * arguments into fields, often under different names. The static inflate and bind methods create
 * or attach the binding and leave the wiring to the concrete subclass.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentProgressElementOptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * Typed as a plain Button, as is progressButton, while the other buttons are AppCompatButton.
     * Only Button methods are available on it without a cast.
     */
    @NonNull
    public final Button autoCornerTipButton;
    @NonNull
    public final AppCompatButton bottomButton;
    @NonNull
    public final AppCompatButton downButton;
    @NonNull
    public final Button progressButton;
    @NonNull
    public final AppCompatButton removeButton;
    @NonNull
    public final AppCompatButton topButton;
    @NonNull
    public final AppCompatButton upButton;
    @NonNull
    public final AppCompatCheckBox autoCornerCheckBox;
    @NonNull
    public final FrameLayout backgroundColorLayout;
    @NonNull
    public final FrameLayout borderColorLayout;
    /**
     * Holds a nested binding, not a view. The eight other LayoutProgressPanelBinding fields work
     * the same way.
     */
    @NonNull
    public final LayoutProgressPanelBinding borderWidthPanel;
    @NonNull
    public final RadioButton circleRadio;
    @NonNull
    public final LayoutProgressPanelBinding heightPanel;
    @NonNull
    public final RadioButton horizontalRadio;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llMoveLayout;
    /**
     * Filled from tvPivot. Field names here drop the prefixes that the constructor parameters use,
     * so search by field name.
     */
    @NonNull
    public final TextView pivotText;
    @NonNull
    public final LayoutProgressPanelBinding pivotXPanel;
    @NonNull
    public final LayoutProgressPanelBinding pivotYPanel;
    /**
     * Filled from scPivot.
     */
    @NonNull
    public final SwitchCompat pivotSwitch;
    @NonNull
    public final LinearLayout pivotLayout;
    @NonNull
    public final FrameLayout progressColorLayout;
    @NonNull
    public final LayoutProgressPanelBinding radiusPanel;
    @NonNull
    public final LayoutProgressPanelBinding rotationPanel;
    /**
     * Filled from layoutStyle. The three RadioButton fields are kept separately from it, so
     * callers can read the choice from either the group or each button.
     */
    @NonNull
    public final RadioGroup styleGroup;
    @NonNull
    public final RadioButton verticalRadio;
    @NonNull
    public final LayoutProgressPanelBinding widthPanel;
    @NonNull
    public final LayoutProgressPanelBinding xPanel;
    @NonNull
    public final LayoutProgressPanelBinding yPanel;
    @NonNull
    public final TextView backgroundColorText;
    @NonNull
    public final TextView borderColorText;
    @NonNull
    public final TextView progressColorText;
    @NonNull
    public final TextView progressText;
    /**
     * These three fields share names with their constructor parameters, which is why their
     * assignments need this. to tell the field from the parameter.
     */
    @NonNull
    public final TextView viewBackgroundColor;
    @NonNull
    public final TextView viewBorderColor;
    @NonNull
    public final TextView viewProgressColor;

    /**
     * Arguments are positional and sorted by parameter name, not by field order. Many share
     * AppCompatButton, TextView or LayoutProgressPanelBinding, so a misplaced argument still
     * compiles but puts the wrong widget in a field. For example, btnTop is the seventh view
     * argument and lands in topButton.
     */
    public FragmentProgressElementOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnAction
        , Button btnAutoCornerTip
        , AppCompatButton btnBottom
        , AppCompatButton btnDown
        , Button btnProgress
        , AppCompatButton btnRemove
        , AppCompatButton btnTop
        , AppCompatButton btnUp
        , AppCompatCheckBox cbAutoCorner
        , FrameLayout layoutBackgroundColor
        , FrameLayout layoutBorderColor
        , LayoutProgressPanelBinding layoutBorderWidth
        , LayoutProgressPanelBinding layoutHeight
        , LinearLayout layoutPivot
        , LayoutProgressPanelBinding layoutPivotX
        , LayoutProgressPanelBinding layoutPivotY
        , FrameLayout layoutProgressColor
        , LayoutProgressPanelBinding layoutRadius
        , LayoutProgressPanelBinding layoutRotation
        , RadioGroup layoutStyle
        , LayoutProgressPanelBinding layoutWidth
        , LayoutProgressPanelBinding layoutX
        , LayoutProgressPanelBinding layoutY
        , LinearLayout ll
        , LinearLayout llMove
        , RadioButton rbCircle
        , RadioButton rbHorizontal
        , RadioButton rbVertical
        , SwitchCompat scPivot
        , TextView tvBackgroundColor
        , TextView tvBorderColor
        , TextView tvPivot
        , TextView tvProgress
        , TextView tvProgressColor
        , TextView viewBackgroundColor
        , TextView viewBorderColor
        , TextView viewProgressColor
    ) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = btnAction;
        this.autoCornerTipButton = btnAutoCornerTip;
        this.bottomButton = btnBottom;
        this.downButton = btnDown;
        this.progressButton = btnProgress;
        this.removeButton = btnRemove;
        this.topButton = btnTop;
        this.upButton = btnUp;
        this.autoCornerCheckBox = cbAutoCorner;
        this.backgroundColorLayout = layoutBackgroundColor;
        this.borderColorLayout = layoutBorderColor;
        this.borderWidthPanel = layoutBorderWidth;
        // Each assignment stands alone, so their order here, which follows neither the parameter
        // list nor the field list, has no effect.
        this.circleRadio = rbCircle;
        this.heightPanel = layoutHeight;
        this.horizontalRadio = rbHorizontal;
        this.llLayout = ll;
        this.llMoveLayout = llMove;
        this.pivotText = tvPivot;
        this.pivotXPanel = layoutPivotX;
        this.pivotYPanel = layoutPivotY;
        this.pivotSwitch = scPivot;
        this.pivotLayout = layoutPivot;
        this.progressColorLayout = layoutProgressColor;
        this.radiusPanel = layoutRadius;
        this.rotationPanel = layoutRotation;
        this.styleGroup = layoutStyle;
        this.verticalRadio = rbVertical;
        this.widthPanel = layoutWidth;
        this.xPanel = layoutX;
        this.yPanel = layoutY;
        this.backgroundColorText = tvBackgroundColor;
        this.borderColorText = tvBorderColor;
        this.progressColorText = tvProgressColor;
        this.progressText = tvProgress;
        this.viewBackgroundColor = viewBackgroundColor;
        this.viewBorderColor = viewBorderColor;
        this.viewProgressColor = viewProgressColor;
    }

    @NonNull
    public static FragmentProgressElementOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the DataBindingUtil default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProgressElementOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_progress_element_option under root. With attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentProgressElementOptionBinding>inflateInternal(inflater, R.layout.fragment_progress_element_option, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProgressElementOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProgressElementOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached.
        return ViewDataBinding.<FragmentProgressElementOptionBinding>inflateInternal(inflater, R.layout.fragment_progress_element_option, null, false, component);
    }

    public static FragmentProgressElementOptionBinding bind(@NonNull View view) {
        // Expects view to be the root inflated from fragment_progress_element_option.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProgressElementOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the library's bind returns a general binding.
        return (FragmentProgressElementOptionBinding)bind(component, view, R.layout.fragment_progress_element_option);
    }
}
