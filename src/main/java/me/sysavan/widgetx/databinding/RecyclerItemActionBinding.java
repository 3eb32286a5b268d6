/*
 * Holds typed references to an image and two text views, a title and a content text, of the
 * recycler_item_action layout, and offers static factories that inflate or bind it. The
 * non-deprecated overloads add DataBindingUtil's default component and delegate to deprecated
 * overloads that pass the layout id to ViewDataBinding. A concrete subclass supplies the three
 * views.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView titleView;

  /**
   * The order is image, content, title. The parameter iv becomes iconView and tvTitle becomes
   * titleView, while tvContent keeps its name.
   */
  public RecyclerItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iv;
    this.tvContent = tvContent;
    this.titleView = tvTitle;
  }

  @NonNull
  public static RecyclerItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root at once; when it is false root is used
    // only for layout parameters.
    return ViewDataBinding.<RecyclerItemActionBinding>inflateInternal(inflater, R.layout.recycler_item_action, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemActionBinding>inflateInternal(inflater, R.layout.recycler_item_action, null, false, component);
  }

  @Deprecated
  public static RecyclerItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_action.
    return (RecyclerItemActionBinding)bind(component, view, R.layout.recycler_item_action);
  }
}
