/*
 * Holds typed references to the views of the fragment_image_view layout: an app bar with two
 * toolbars, a list, a scrolling image panel with a delete button, shape radio buttons and three
 * seek bars with their labels. The static inflate and bind methods hand this layout's id to the
 * base class, which builds or maps the view tree and returns the concrete subclass. That
 * subclass's constructor fills these final fields once, so they never change afterwards.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.sysavan.leafwidget.R;
import me.sysavan.widgetx.view.WidgetImageView;

public abstract class FragmentImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final WidgetImageView iv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton rbCircular;

  @NonNull
  public final RadioButton rbRoundedCorners;

  @NonNull
  public final RadioGroup rgShape;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final AppCompatSeekBar seekBarRadius;

  @NonNull
  public final AppCompatSeekBar scRotation;

  @NonNull
  public final NestedScrollView svImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarImage;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final View bottomSheetBg;

  /**
   * Receives each view already cast by the subclass. Assignment is purely positional, so a
   * parameter's name need not match its field; for example, imageView is stored in iv.
   */
  public FragmentImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnDelete, WidgetImageView imageView, RecyclerView recyclerView,
      RadioButton rbCircular, RadioButton rbRoundedCorners, RadioGroup rgShape,
      AppCompatSeekBar seekBarAlpha, AppCompatSeekBar seekBarRadius,
      AppCompatSeekBar seekBarRotation, NestedScrollView scrollView, Toolbar toolbar,
      Toolbar toolbarImage, TextView tvAlpha, TextView tvRadius, TextView tvRotation,
      View bottomSheetBg) {
    // The local field count tells the base class how many observed fields to track. The subclass
    // passes 0, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDelete = btnDelete;
    this.iv = imageView;
    this.recyclerView = recyclerView;
    this.rbCircular = rbCircular;
    this.rbRoundedCorners = rbRoundedCorners;
    this.rgShape = rgShape;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarRadius = seekBarRadius;
    // seekBarRotation is stored in scRotation, matching the sc_rotation id, while its two sibling
    // seek bars keep the seekBar prefix.
    this.scRotation = seekBarRotation;
    this.svImageView = scrollView;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.tvAlpha = tvAlpha;
    this.tvRadius = tvRadius;
    this.tvRotation = tvRotation;
    this.bottomSheetBg = bottomSheetBg;
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    // attachToRoot decides whether the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_image_view and returns the binding created for
    // it, typed to this class.
    return ViewDataBinding.<FragmentImageViewBinding>inflateInternal(inflater, R.layout.fragment_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached and gets no parent-supplied layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageViewBinding>inflateInternal(inflater, R.layout.fragment_image_view, null, false, component);
  }

  public static FragmentImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps an already inflated view of this layout to a binding. The cast holds only
    // when the view came from fragment_image_view.
    return (FragmentImageViewBinding)bind(component, view, R.layout.fragment_image_view);
  }
}
