/*
 * Holds references to the views of the fragment_text_origin layout: text input fields with their
 * surrounding input layouts, buttons, a toolbar and labels. The static inflate and bind methods
 * name that layout id and hand off to ViewDataBinding, which builds a subclass that passes each
 * view to the constructor. No child bindings are declared, so every field is a plain view.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentTextOriginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllText;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageButton ibConfirm;

  @NonNull
  public final TextInputEditText tietAuthor;

  @NonNull
  public final TextInputEditText tietContent;

  @NonNull
  public final TextInputEditText tietInterval;

  @NonNull
  public final TextInputEditText tietTitle;

  @NonNull
  public final TextInputEditText tietUrl;

  @NonNull
  public final TextInputLayout tilAuthor;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextInputLayout tilInterval;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextInputLayout tilUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Arguments are assigned by position. tvAuthor and tvTitle are stored as textAuthor and
   * textTitle, and every other parameter keeps its name.
   */
  public FragmentTextOriginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllText, Button btnDelete, ImageButton ibConfirm, TextInputEditText tietAuthor,
      TextInputEditText tietContent, TextInputEditText tietInterval, TextInputEditText tietTitle,
      TextInputEditText tietUrl, TextInputLayout tilAuthor, TextInputLayout tilContent,
      TextInputLayout tilInterval, TextInputLayout tilTitle, TextInputLayout tilUrl, Toolbar toolbar,
      TextView tvAuthor, TextView tvTitle, TextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllText = btnAllText;
    this.btnDelete = btnDelete;
    this.ibConfirm = ibConfirm;
    this.tietAuthor = tietAuthor;
    this.tietContent = tietContent;
    this.tietInterval = tietInterval;
    this.tietTitle = tietTitle;
    this.tietUrl = tietUrl;
    this.tilAuthor = tilAuthor;
    this.tilContent = tilContent;
    this.tilInterval = tilInterval;
    this.tilTitle = tilTitle;
    this.tilUrl = tilUrl;
    this.toolbar = toolbar;
    this.textAuthor = tvAuthor;
    this.textTitle = tvTitle;
    this.tvWebsite = tvWebsite;
  }

  /**
   * Uses the default binding component. root supplies layout parameters even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentTextOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here with R.layout.fragment_text_origin, which
    // tells the runtime which binding to build.
    return ViewDataBinding.<FragmentTextOriginBinding>inflateInternal(inflater, R.layout.fragment_text_origin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the view is inflated detached, with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentTextOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextOriginBinding>inflateInternal(inflater, R.layout.fragment_text_origin, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_text_origin instead of inflating a new one.
   */
  public static FragmentTextOriginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextOriginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to return, and the cast to this type relies on
    // that.
    return (FragmentTextOriginBinding)bind(component, view, R.layout.fragment_text_origin);
  }
}
