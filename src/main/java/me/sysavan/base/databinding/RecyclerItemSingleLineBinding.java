/*
 * Abstract binding for the recycler_item_single_line layout, giving direct access to its icon and
 * title views. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those hand R2.layout.recycler_item_single_line to ViewDataBinding's
 * inflateInternal or bind. DataBinderMapperImpl constructs RecyclerItemSingleLineBindingImpl for
 * this layout when the root tag is "layout/recycler_item_single_line_0".
 */
package me.sysavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.base.R2;

public abstract class RecyclerItemSingleLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The subclass supplies the ImageView and TextView it has already located, and _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  public RecyclerItemSingleLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot go straight to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemSingleLineBinding>inflateInternal(inflater, R2.layout.recycler_item_single_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places the returned root.
    return ViewDataBinding.<RecyclerItemSingleLineBinding>inflateInternal(inflater, R2.layout.recycler_item_single_line, null, false, component);
  }

  public static RecyclerItemSingleLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemSingleLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the mapper builds, and the result is cast to this type.
    return (RecyclerItemSingleLineBinding)bind(component, view, R2.layout.recycler_item_single_line);
  }
}
