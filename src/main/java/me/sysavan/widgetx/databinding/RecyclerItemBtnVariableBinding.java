/*
 * Typed holder for the views of the recycler_item_btn_variable layout, exposing its single
 * MaterialButton to callers. An instance comes from one of the two inflate overloads, which build
 * a new view tree from the layout resource, or from bind, which wraps a view already inflated from
 * that same layout. All three entry points use the default binding component.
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

public abstract class RecyclerItemBtnVariableBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it points at the same button for the whole life of
     * the binding.
     */
    @NonNull
    public final MaterialButton btn;

    /**
     * The view is passed in rather than looked up here, so whichever subclass maps the tree
     * decides which view becomes btn.
     */
    protected RecyclerItemBtnVariableBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static RecyclerItemBtnVariableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemBtnVariableBinding>inflateInternal(inflater, R.layout.recycler_item_btn_variable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static RecyclerItemBtnVariableBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemBtnVariableBinding>inflateInternal(inflater, R.layout.recycler_item_btn_variable, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for a view inflated from recycler_item_btn_variable, because the cast expects the
     * binding type tied to that layout id.
     */
    public static RecyclerItemBtnVariableBinding bind(@NonNull View view) {
        return (RecyclerItemBtnVariableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_btn_variable);
    }
}
