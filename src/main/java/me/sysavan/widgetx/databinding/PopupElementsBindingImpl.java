/*
 * Concrete binding for popup_elements. It maps the fifteen button ids to array slots, lets
 * mapBindings fill the array from the view tree, hands the buttons to the parent's constructor and
 * keeps the outer card view in mboundView0. One dirty flag tracks pending work: construction sets
 * it and executeBindings clears it without writing to any view.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public class PopupElementsBindingImpl extends PopupElementsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 15 follow the order the ids are listed here, not the parent's parameter order;
    // slot 0 is left for the root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_pic, 1);
    sViewsWithIds.put(R.id.btn_progress, 2);
    sViewsWithIds.put(R.id.btn_shape, 3);
    sViewsWithIds.put(R.id.btn_text, 4);
    sViewsWithIds.put(R.id.btn_app_icon, 5);
    sViewsWithIds.put(R.id.btn_fill_background, 6);
    sViewsWithIds.put(R.id.btn_var, 7);
    sViewsWithIds.put(R.id.btn_quick_var, 8);
    sViewsWithIds.put(R.id.btn_music_prev, 9);
    sViewsWithIds.put(R.id.btn_play_music, 10);
    sViewsWithIds.put(R.id.btn_music_next, 11);
    sViewsWithIds.put(R.id.btn_song_name, 12);
    sViewsWithIds.put(R.id.btn_artist, 13);
    sViewsWithIds.put(R.id.btn_album, 14);
    sViewsWithIds.put(R.id.btn_album_cover, 15);
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  public PopupElementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots, one per listed id plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public PopupElementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks the slot whose id matches the parameter. For example, albumButton takes slot
    // 14 (btn_album), albumCoverButton takes slot 15, picButton takes slot 1 (btn_pic) and
    // varButton takes slot 7 (btn_var). Adding a button means extending the table, the slot count
    // and this list together.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Removes any tag left on the root card.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than combining bits, so any earlier value collapses to 0x1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
