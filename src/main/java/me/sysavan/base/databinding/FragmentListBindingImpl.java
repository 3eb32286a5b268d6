/*
 * Concrete binding for fragment_list with no variables or expressions, so its only work is
 * locating views. The two-argument constructor calls mapBindings with 4 slots and sViewsWithIds to
 * collect the views into an array. The array constructor then casts each slot to its field.
 * dirtyFlags tracks pending work: invalidateAll, run by the constructor, sets it to 1 and requests
 * a rebind, and executeBindings clears it to 0.
 */
package me.sysavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.sysavan.base.R2;

public class FragmentListBindingImpl extends FragmentListBinding {
	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// The layout includes no other layouts.
		includedLayouts = null;
		// Values are indices into the bindings array. Index 0 is the root, so 4 slots are mapped.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R2.id.progress, 1);
		sViewsWithIds.put(R2.id.list, 2);
		sViewsWithIds.put(R2.id.fab, 3);
	}

	@NonNull
	public final FrameLayout rootLayout;

	/**
	 * Any nonzero value means a binding pass is pending.
	 */
	public long dirtyFlags = -1L;

	public FragmentListBindingImpl(@Nullable DataBindingComponent _bindingComponent,
			@NonNull View _root) {
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4,
				includedLayouts, sViewsWithIds));
	}

	public FragmentListBindingImpl(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// Indices must match sViewsWithIds: fab is 3, list is 2 and progress is 1.
		super(_bindingComponent, _root, 0, (com.google.android.material.floatingactionbutton.FloatingActionButton)bindings[3], (RecyclerView)bindings[2], (ContentLoadingProgressBar)bindings[1] );
		this.rootLayout = (FrameLayout)bindings[0];
		// Clears the layout tag that DataBinderMapperImpl matched, before setRootTag links this
		// binding to the root view.
		this.rootLayout.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The same instance lock guards dirtyFlags in hasPendingBindings and executeBindings.
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every variableId as set, although nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change ever triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There is nothing to bind, so executing only clears the pending state.
			this.dirtyFlags = 0;
		}
	}

}
