/*
 * Holds typed references to seven buttons of the popup_progress_panel layout, five numbered
 * buttons plus copy and paste, and offers static factories for it. The plain inflate and bind
 * overloads add the default binding component and pass on to deprecated overloads, which hand the
 * layout id to ViewDataBinding. A concrete subclass supplies the buttons through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class PopupProgressPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button pasteButton;

  /**
   * The order is btn0 through btn4, then copy, then paste. All share the Button type, so a swapped
   * argument compiles but binds the wrong view.
   */
  public PopupProgressPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btnCopy,
      Button btnPaste) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button0 = btn0;
    this.button1 = btn1;
    this.button2 = btn2;
    this.button3 = btn3;
    this.button4 = btn4;
    this.copyButton = btnCopy;
    this.pasteButton = btnPaste;
  }

  @NonNull
  public static PopupProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupProgressPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<PopupProgressPanelBinding>inflateInternal(inflater, R.layout.popup_progress_panel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupProgressPanelBinding>inflateInternal(inflater, R.layout.popup_progress_panel, null, false, component);
  }

  @Deprecated
  public static PopupProgressPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was laid out from popup_progress_panel.
    return (PopupProgressPanelBinding)bind(component, view, R.layout.popup_progress_panel);
  }
}
