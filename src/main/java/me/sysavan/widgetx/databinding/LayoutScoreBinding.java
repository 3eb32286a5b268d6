/*
 * Holds typed references to the first and second buttons and the message text of the layout_score
 * layout, and offers static factories for it. The non-deprecated inflate and bind overloads add
 * the default binding component and delegate to the deprecated ones, which give the layout id to
 * ViewDataBinding. A concrete subclass supplies the three views through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class LayoutScoreBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView messageView;

  /**
   * Views must be passed in the order first button, second button, message; each is stored once in
   * a final field.
   */
  public LayoutScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFirst, Button btnSec, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = btnFirst;
    this.secondButton = btnSec;
    this.messageView = tvMessage;
  }

  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LayoutScoreBinding>inflateInternal(inflater, R.layout.layout_score, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreBinding>inflateInternal(inflater, R.layout.layout_score, null, false, component);
  }

  @Deprecated
  public static LayoutScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScoreBinding)bind(component, view, R.layout.layout_score);
  }
}
