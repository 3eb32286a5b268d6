/*
 * Holds typed references to the seven views of the layout_ref_line layout and offers static
 * factories that produce an instance. The views are a label, a value text, a seek bar, and reduce,
 * increase and delete buttons inside a relative layout panel. The three-argument and one-argument
 * inflate methods and the one-argument bind pass the library's default binding component to their
 * deprecated overloads, which hand the layout id to ViewDataBinding to inflate or bind. A concrete
 * subclass fills the fields through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class LayoutRefLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final ImageButton reduceButton;

  @NonNull
  public final RelativeLayout layoutPanel;

  @NonNull
  public final AppCompatSeekBar valueSeekBar;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  /**
   * Parameters arrive in a fixed order and each is stored once in its final field, so a subclass
   * must pass the views in exactly this order; for example ibDelete becomes deleteButton and
   * scValue becomes valueSeekBar.
   */
  public LayoutRefLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibDelete, ImageButton ibIncrease, ImageButton ibReduce, RelativeLayout layoutPanel,
      AppCompatSeekBar scValue, TextView tvLabel, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = ibDelete;
    this.increaseButton = ibIncrease;
    this.reduceButton = ibReduce;
    this.layoutPanel = layoutPanel;
    this.valueSeekBar = scValue;
    this.labelView = tvLabel;
    this.valueView = tvValue;
  }

  @NonNull
  public static LayoutRefLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRefLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRefLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefLineBinding>inflateInternal(inflater, R.layout.layout_ref_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRefLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view is detached, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<LayoutRefLineBinding>inflateInternal(inflater, R.layout.layout_ref_line, null, false, component);
  }

  @Deprecated
  public static LayoutRefLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_ref_line; the library looks up the
    // binding for that layout id.
    return (LayoutRefLineBinding)bind(component, view, R.layout.layout_ref_line);
  }
}
