/*
 * Exposes the account screen's views as typed final fields: an app bar, a toolbar, a round avatar
 * image, three FrameLayout containers and three text views. The static inflate and bind overloads
 * resolve R.layout.fragment_account. The overloads without a component pass DataBindingUtil's
 * default component to their deprecated twins, and those twins call ViewDataBinding and cast the
 * result to this type. A concrete subclass fills every field through the constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.sysavan.leafwidget.R;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the CircleImageView library class rather than a plain ImageView, so the view in the
   * layout must be that class or one of its subclasses.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final FrameLayout layoutAccount;

  @NonNull
  public final FrameLayout layoutPref;

  @NonNull
  public final FrameLayout layoutPremium;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProMessage;

  /**
   * The parameters come in alphabetical order of field name. The three FrameLayouts
   * (layoutAccount, layoutPref, layoutPremium) have the same type, and so do the three TextViews.
   * Because of this, the compiler cannot catch a swap between them; a wrong order would still
   * build but fill the wrong fields.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CircleImageView ivAvatar, ImageView ivPro,
      FrameLayout layoutAccount, FrameLayout layoutPref, FrameLayout layoutPremium,
      Toolbar toolbar, TextView tvDesc, TextView tvNickName, TextView tvProMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivPro = ivPro;
    this.layoutAccount = layoutAccount;
    this.layoutPref = layoutPref;
    this.layoutPremium = layoutPremium;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.tvProMessage = tvProMessage;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return FragmentAccountBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the new tree stays detached and receives no layout params from
    // a parent.
    return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged and adds only the default
    // component.
    return FragmentAccountBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added to root. When it is false, root is used only to
    // produce layout params.
    return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // Binds an existing view through the default component instead of inflating a new one.
    return FragmentAccountBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having come from fragment_account, because that id selects which
    // binding is built.
    return (FragmentAccountBinding)bind(bindingComponent, view, R.layout.fragment_account);
  }
}
