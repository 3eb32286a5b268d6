/*
 * Concrete binding for fragment_list_simple that declares no variables, so its binding work
 * consists of finding views. The two-argument constructor calls mapBindings with 6 slots and
 * sViewsWithIds. The array constructor casts slots 1 to 5 into the superclass fields and slot 0
 * into rootLayout, a CoordinatorLayout. invalidateAll sets dirtyFlags to 1 during construction and
 * requests a rebind, and executeBindings clears it to 0.
 */
package me.sysavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.sysavan.base.R2;

public class FragmentListSimpleBindingImpl extends FragmentListSimpleBinding {
	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// No included layouts are declared.
		includedLayouts = null;
		sViewsWithIds = new SparseIntArray();
		// Values are indices into the bindings array. Index 0 is the root, so 6 slots are mapped.
		sViewsWithIds.put(R2.id.app_bar, 1);
		sViewsWithIds.put(R2.id.toolbar, 2);
		sViewsWithIds.put(R2.id.progress, 3);
		sViewsWithIds.put(R2.id.list, 4);
		sViewsWithIds.put(R2.id.fab, 5);
	}

	@NonNull
	public final CoordinatorLayout rootLayout;

	/**
	 * A nonzero value means a binding pass is pending.
	 */
	public long dirtyFlags = -1L;

	public FragmentListSimpleBindingImpl(@Nullable DataBindingComponent _bindingComponent,
			@NonNull View _root) {
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6,
				includedLayouts, sViewsWithIds));
	}

	public FragmentListSimpleBindingImpl(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// Indices must match sViewsWithIds: app bar 1, fab 5, list 4, progress 3, toolbar 2.
		super(_bindingComponent, _root, 0, (AppBarLayout)bindings[1], (com.google.android.material.floatingactionbutton.FloatingActionButton)bindings[5], (RecyclerView)bindings[4], (ContentLoadingProgressBar)bindings[3], (Toolbar)bindings[2] );
		this.rootLayout = (CoordinatorLayout)bindings[0];
		// Removes the matched layout tag from the root before setRootTag records this binding on
		// it.
		this.rootLayout.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Shares the instance lock with hasPendingBindings and executeBindings.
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
		// Any variableId is accepted and reported as set, but none is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There is nothing to apply; only the pending flag is cleared.
			this.dirtyFlags = 0;
		}
	}

}
