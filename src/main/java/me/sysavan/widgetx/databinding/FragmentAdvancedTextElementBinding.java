/*
 * Gives typed access to the views of fragment_advanced_text_element: a toolbar, a save button, a
 * scroll view holding a preview text view, the text input and a RecyclerView. The concrete
 * subclass supplies the views through the constructor. Static inflate and bind methods create or
 * attach the binding via ViewDataBinding with the default binding component.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

/**
 * Binding for the advanced text element editor: text input, preview and variables.
 */
public abstract class FragmentAdvancedTextElementBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVariables;
    @NonNull
    public final android.widget.ScrollView svPreview;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tietText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvPreview;

    /**
     * Views arrive in alphabetical field order, which the subclass must follow when reading its
     * mapped slots.
     */
    public FragmentAdvancedTextElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnSave,
            androidx.recyclerview.widget.RecyclerView rvVariables,
            android.widget.ScrollView svPreview,
            com.google.android.material.textfield.TextInputEditText tietText,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView tvPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.rvVariables = rvVariables;
        this.svPreview = svPreview;
        this.tietText = tietText;
        this.toolbar = toolbar;
        this.tvPreview = tvPreview;
    }

    @NonNull
    public static FragmentAdvancedTextElementBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdvancedTextElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflation and view mapping happen inside inflateInternal, which returns the concrete
        // binding for this layout.
        return ViewDataBinding.<FragmentAdvancedTextElementBinding>inflateInternal(inflater, R.layout.fragment_advanced_text_element, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdvancedTextElementBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_advanced_text_element.
        return ViewDataBinding.<FragmentAdvancedTextElementBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_advanced_text_element);
    }
}
