/*
 * Holds typed references to the fifteen material buttons of the popup_elements layout and offers
 * static factories for it. The convenience inflate and bind overloads add DataBindingUtil's
 * default component and pass on to deprecated overloads, which hand the layout id to
 * ViewDataBinding. A concrete subclass looks up the views and passes them to the constructor,
 * which stores each one in a final field.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class PopupElementsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton albumButton;

  @NonNull
  public final MaterialButton albumCoverButton;

  @NonNull
  public final MaterialButton appIconButton;

  @NonNull
  public final MaterialButton artistButton;

  @NonNull
  public final MaterialButton fillBackgroundButton;

  @NonNull
  public final MaterialButton musicNextButton;

  @NonNull
  public final MaterialButton musicPrevButton;

  @NonNull
  public final MaterialButton picButton;

  @NonNull
  public final MaterialButton playMusicButton;

  @NonNull
  public final MaterialButton progressButton;

  @NonNull
  public final MaterialButton quickVarButton;

  @NonNull
  public final MaterialButton shapeButton;

  @NonNull
  public final MaterialButton songNameButton;

  @NonNull
  public final MaterialButton textButton;

  @NonNull
  public final MaterialButton varButton;

  /**
   * The fifteen buttons come in alphabetical order of their parameter names, from btnAlbum to
   * btnVar. A subclass must match this order: every parameter has the same type, so a swap would
   * compile but wire the wrong button.
   */
  public PopupElementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAlbum, MaterialButton btnAlbumCover, MaterialButton btnAppIcon,
      MaterialButton btnArtist, MaterialButton btnFillBackground, MaterialButton btnMusicNext,
      MaterialButton btnMusicPrev, MaterialButton btnPic, MaterialButton btnPlayMusic,
      MaterialButton btnProgress, MaterialButton btnQuickVar, MaterialButton btnShape,
      MaterialButton btnSongName, MaterialButton btnText, MaterialButton btnVar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = btnAlbum;
    this.albumCoverButton = btnAlbumCover;
    this.appIconButton = btnAppIcon;
    this.artistButton = btnArtist;
    this.fillBackgroundButton = btnFillBackground;
    this.musicNextButton = btnMusicNext;
    this.musicPrevButton = btnMusicPrev;
    this.picButton = btnPic;
    this.playMusicButton = btnPlayMusic;
    this.progressButton = btnProgress;
    this.quickVarButton = btnQuickVar;
    this.shapeButton = btnShape;
    this.songNameButton = btnSongName;
    this.textButton = btnText;
    this.varButton = btnVar;
  }

  @NonNull
  public static PopupElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupElementsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupElementsBinding>inflateInternal(inflater, R.layout.popup_elements, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the binding's root is not attached anywhere until the caller
    // adds it.
    return ViewDataBinding.<PopupElementsBinding>inflateInternal(inflater, R.layout.popup_elements, null, false, component);
  }

  @Deprecated
  public static PopupElementsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which assumes the view came from popup_elements.
    return (PopupElementsBinding)bind(component, view, R.layout.popup_elements);
  }
}
