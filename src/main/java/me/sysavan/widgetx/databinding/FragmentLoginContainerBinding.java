/*
 * Abstract binding for the login container, exposing a toolbar, a mode button and a ViewPager2.
 * The subclass constructor supplies the three views, which are stored once in final fields.
 * Callers reach an instance through inflate or through bind on an existing root, and each uses the
 * default binding component.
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
 * Binding for the login container: toolbar, mode button and page pager.
 */
public abstract class FragmentLoginContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangeMode;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Parameters are in alphabetical order by field name, not in layout order, so the subclass
     * must pass its mapped views in exactly this sequence.
     */
    public FragmentLoginContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnChangeMode,
            androidx.appcompat.widget.Toolbar toolbar,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeMode = btnChangeMode;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentLoginContainerBinding>inflateInternal(inflater, R.layout.fragment_login_container, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginContainerBinding bind(@NonNull View view) {
        return ViewDataBinding.<FragmentLoginContainerBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_container);
    }
}
