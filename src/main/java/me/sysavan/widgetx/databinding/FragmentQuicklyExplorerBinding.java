/*
 * Declares the typed views and entry points for the fragment_quickly_explorer layout: a list with
 * a loading bar, an input area of two text fields with an add button, and an included quick-index
 * layout held as its own LayoutQuicklyIndexBinding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, taking the binding component from
 * DataBindingUtil by default. The bind overloads wrap an existing view the same way. Fields are
 * set once by the constructor, which a concrete subclass calls after resolving the views.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.sysavan.leafwidget.R;

public abstract class FragmentQuicklyExplorerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAdd;
    @NonNull
    public final LinearLayout layoutInput;
    /**
     * A child binding rather than a view. It has its own dirty state, so the subclass must forward
     * invalidation, lifecycle owner and execution to it.
     */
    @NonNull
    public final LayoutQuicklyIndexBinding layoutQuickly;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ContentLoadingProgressBar loading;
    @NonNull
    public final TextInputEditText tietInput;
    @NonNull
    public final TextInputEditText tietTitle;
    @NonNull
    public final TextInputLayout tilInput;
    @NonNull
    public final TextInputLayout tilTitle;

    /**
     * Arguments are stored in the order given. _localFieldCount goes to ViewDataBinding and sets
     * how many observable fields the subclass can register.
     */
    public FragmentQuicklyExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAdd, LinearLayout layoutInput, LayoutQuicklyIndexBinding layoutQuickly, RecyclerView list, ContentLoadingProgressBar loading, TextInputEditText tietInput, TextInputEditText tietTitle, TextInputLayout tilInput, TextInputLayout tilTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.layoutInput = layoutInput;
        this.layoutQuickly = layoutQuickly;
        this.list = list;
        this.loading = loading;
        this.tietInput = tietInput;
        this.tietTitle = tietTitle;
        this.tilInput = tilInput;
        this.tilTitle = tilTitle;
    }

    /**
     * Inflates without a parent, so layout params on the layout's root element are not applied;
     * use the ViewGroup overload when the parent is known.
     */
    @NonNull
    public static FragmentQuicklyExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentQuicklyExplorerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuicklyExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentQuicklyExplorerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuicklyExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quickly_explorer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentQuicklyExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quickly_explorer, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_quickly_explorer, using the default component;
     * the cast in the overload below relies on that layout.
     */
    public static FragmentQuicklyExplorerBinding bind(@NonNull View view) {
        return FragmentQuicklyExplorerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQuicklyExplorerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentQuicklyExplorerBinding) bind(component, view, R.layout.fragment_quickly_explorer);
    }
}
