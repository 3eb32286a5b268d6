/*
 * Declares typed, non-null references to the views of the fragment_upload_resource layout, along
 * with the static entry points that inflate or bind that layout. Inflating goes through
 * ViewDataBinding.inflateInternal with the layout id, and wrapping an existing view goes through
 * bind. Both results are cast down to this abstract type. The methods without a component argument
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so every path ends in
 * one of those two library calls.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class FragmentUploadResourceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final Button btnToMyShare;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageButton ibConfirm;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutSuccess;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Subclasses must supply the views in this parameter order. Each is stored unchanged; only the
   * iv parameter lands in a field with a different name, image.
   */
  public FragmentUploadResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnExit, Button btnToMyShare, EditText etContent, ImageButton ibConfirm,
      ImageView iv, RelativeLayout layoutSuccess, LinearLayout layoutUpload,
      ContentLoadingProgressBar loading, Toolbar toolbar, TextView tvFileSize) {
    // _localFieldCount tells the superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnToMyShare = btnToMyShare;
    this.etContent = etContent;
    this.ibConfirm = ibConfirm;
    this.image = iv;
    this.layoutSuccess = layoutSuccess;
    this.layoutUpload = layoutUpload;
    this.loading = loading;
    this.toolbar = toolbar;
    this.tvFileSize = tvFileSize;
  }

  @Deprecated
  @NonNull
  public static FragmentUploadResourceBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // With _attachToRoot true, the inflated tree is added to _root. Otherwise _root only supplies
    // layout parameters and may be null.
    return (FragmentUploadResourceBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_upload_resource, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadResourceBinding fromInflaterWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // No parent is passed, so the new tree stays detached and the caller must add it to a
    // container.
    return (FragmentUploadResourceBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_upload_resource, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentUploadResourceBinding fromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // It wraps a view tree that already exists instead of inflating a new one.
    return (FragmentUploadResourceBinding)bind(_bindingComponent, root, R.layout.fragment_upload_resource);
  }

  @NonNull
  public static FragmentUploadResourceBinding fromInflater(@NonNull LayoutInflater inflater) {
    // This is the usual entry point for a fragment that builds its own view tree.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUploadResourceBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It matches the usual onCreateView shape: inflater, container, and usually false for
    // attaching.
    return fromInflaterWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUploadResourceBinding fromView(@NonNull View root) {
    // This is for a root view inflated elsewhere, such as one already handed to the fragment.
    return fromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
