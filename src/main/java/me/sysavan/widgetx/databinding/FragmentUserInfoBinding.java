/*
 * Holds typed, non-null references to the views of the fragment_user_info layout and offers static
 * ways to obtain one. The constructor copies its view arguments into the matching fields. The
 * static methods either inflate the layout through ViewDataBinding.inflateInternal or wrap an
 * existing root through bind, and cast the result to this abstract type. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which make the library calls.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.sysavan.leafwidget.R;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they point at the same views for the
   * binding's whole life.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnLogout;

  /**
   * Unlike the other fields, the avatar view uses a widget type from an external circle-image
   * library, so any subclass must cast to that exact type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final FrameLayout layoutNickname;

  @NonNull
  public final FrameLayout layoutPassword;

  @NonNull
  public final FrameLayout layoutPhoneNumber;

  @NonNull
  public final FrameLayout layoutWechat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWechat;

  /**
   * Subclasses must pass the thirteen views in exactly this order. Since btnDelete and btnLogout
   * share a type, swapping them would compile and wire the wrong button.
   */
  public FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, Button btnLogout, CircleImageView ivAvatar, FrameLayout layoutAvatar,
      FrameLayout layoutNickname, FrameLayout layoutPassword, FrameLayout layoutPhoneNumber,
      FrameLayout layoutWechat, Toolbar toolbar, TextView tvNickName, TextView tvPassword,
      TextView tvPhoneNumber, TextView tvWechat) {
    // The superclass receives the component, root and count of observable fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutNickname = layoutNickname;
    this.layoutPassword = layoutPassword;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutWechat = layoutWechat;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWechat = tvWechat;
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // The layout id picks which layout is inflated. The cast succeeds only if the library maps
    // that layout to a subclass of this type.
    return (FragmentUserInfoBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_user_info, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding fromInflaterWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return (FragmentUserInfoBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_user_info, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentUserInfoBinding fromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // Binds to an already inflated root rather than creating views.
    return (FragmentUserInfoBinding)bind(_bindingComponent, root, R.layout.fragment_user_info);
  }

  @NonNull
  public static FragmentUserInfoBinding fromInflater(@NonNull LayoutInflater inflater) {
    // Fills in the default component, which is the usual call from a fragment.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserInfoBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent straight through; pass false when the caller adds the view
    // itself.
    return fromInflaterWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserInfoBinding fromView(@NonNull View root) {
    // Suits a root that was inflated elsewhere but must be bound to this layout.
    return fromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
