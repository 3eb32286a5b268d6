/*
 * Holds typed references to six views of layout fragment_cloud_template. They are a login button,
 * a mask layout, a list inside a swipe-refresh container, a loading bar and a message text. With
 * no bindable variables, the binding serves only to find views. Every inflate overload and bind
 * passes that layout id to ViewDataBinding, using DataBindingUtil's default component when the
 * caller gives none.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentCloudTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Parameter names differ from the fields (btnLogin becomes loginButton, list becomes listView,
   * refreshList becomes refreshLayout). The subclass passes views by position, so the order must
   * match its casts.
   */
  public FragmentCloudTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, RelativeLayout layoutMask, RecyclerView list,
      ContentLoadingProgressBar loading, SwipeRefreshLayout refreshList, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = btnLogin;
    this.maskLayout = layoutMask;
    this.listView = list;
    this.loadingBar = loading;
    this.refreshLayout = refreshList;
    this.messageText = tvMessage;
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentCloudTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads funnel into this method or the two-argument one, both with the
   * same layout id; component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudTemplateBinding>inflateInternal(inflater, R.layout.fragment_cloud_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudTemplateBinding>inflateInternal(inflater, R.layout.fragment_cloud_template, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCloudTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudTemplateBinding>bind(component, view, R.layout.fragment_cloud_template);
  }
}
