/*
 * Exposes the agree and disagree buttons and the message and title text views of the policy dialog
 * layout, together with static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_policy, and the bindView overloads reach
 * ViewDataBinding.bind with that id. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(). The four fields are final and are filled once by the
 * constructor that a subclass calls.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class DialogPolicyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final MaterialButton disagreeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Order for subclasses: agree button, disagree button, message, then title. btnAgreePolicy
   * becomes agreeButton and tvMessage becomes messageText.
   */
  public DialogPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAgreePolicy, MaterialButton btnDisagreePolicy, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = btnAgreePolicy;
    this.disagreeButton = btnDisagreePolicy;
    this.messageText = tvMessage;
    this.titleText = tvTitle;
  }

  @Deprecated
  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPolicyBinding>inflateInternal(inflater, R.layout.dialog_policy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached, since no parent is given and attachToRoot is false.
    return ViewDataBinding.<DialogPolicyBinding>inflateInternal(inflater, R.layout.dialog_policy, null, false, component);
  }

  public static DialogPolicyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPolicyBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_policy.
    return (DialogPolicyBinding)bind(component, view, R.layout.dialog_policy);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
