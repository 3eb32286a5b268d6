/*
 * Exposes the four action buttons, the background image and the WidgetImageView preview of the
 * widget preview dialog layout, with static factories to create or attach the binding. The inflate
 * overloads lead to ViewDataBinding.inflateInternal with R.layout.dialog_fragment_widget_preview,
 * and the bindView overloads lead to ViewDataBinding.bind with the same id. When no component is
 * given, DataBindingUtil.getDefaultComponent() is used. The fields are final, so the views handed
 * to the constructor stay fixed for the binding's life.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.WidgetImageView;

public abstract class DialogFragmentWidgetPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton createNewButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final WidgetImageView ivPreview;

  /**
   * Order matters to subclasses: cancel, create new, edit and export buttons, then the background
   * image, then the preview. btnCancel is stored as cancelButton, ivBackground as backgroundImage,
   * and ivPreview keeps its name.
   */
  public DialogFragmentWidgetPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnCreateNew,
      MaterialButton btnEdit, MaterialButton btnExport, AppCompatImageView ivBackground,
      WidgetImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = btnCancel;
    this.createNewButton = btnCreateNew;
    this.editButton = btnEdit;
    this.exportButton = btnExport;
    this.backgroundImage = ivBackground;
    this.ivPreview = ivPreview;
  }

  @Deprecated
  @NonNull
  public static DialogFragmentWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentWidgetPreviewBinding>inflateInternal(inflater, R.layout.dialog_fragment_widget_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied and the caller must attach the root.
    return ViewDataBinding.<DialogFragmentWidgetPreviewBinding>inflateInternal(inflater, R.layout.dialog_fragment_widget_preview, null, false, component);
  }

  public static DialogFragmentWidgetPreviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentWidgetPreviewBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_fragment_widget_preview.
    return (DialogFragmentWidgetPreviewBinding)bind(component, view, R.layout.dialog_fragment_widget_preview);
  }

  @NonNull
  public static DialogFragmentWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
