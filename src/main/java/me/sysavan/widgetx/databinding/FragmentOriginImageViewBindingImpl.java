/*
 * Concrete binding for fragment_origin_image_view with no variables or observed fields, so its
 * binding pass only tracks a dirty flag. The constructor collects the views into a four-slot array
 * through mapBindings and viewIdMap. Its invalidateAll call then sets dirtyFlags to 1 and requests
 * a rebind. executeBindings clears the flag, and hasPendingBindings reports whether it is nonzero.
 */
package me.sysavan.widgetx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import me.sysavan.leafwidget.R;

public class FragmentOriginImageViewBindingImpl extends FragmentOriginImageViewBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Values are slots in the array built by mapBindings: slot 0 is the root FrameLayout, and
        // these ids fill slots 1 to 3, which the constructor casts to PhotoView, Toolbar and
        // ImageButton.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.photo_view, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.ib_delete, 3);
    }

    @NonNull
    public final FrameLayout frameRoot;

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public FragmentOriginImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root in slot 0 plus the three ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public FragmentOriginImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (PhotoView) bindings[1], (Toolbar) bindings[2]);
        frameRoot = (FrameLayout) bindings[0];
        frameRoot.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to dirtyFlags in this class holds the lock on this binding.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, and false means no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
