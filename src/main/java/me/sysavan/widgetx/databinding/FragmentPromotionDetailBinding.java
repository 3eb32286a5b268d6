/*
 * Declares the typed view fields and the inflate and bind entry points for the
 * fragment_promotion_detail layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, filling in the default binding component from DataBindingUtil when none is
 * given. The bind overloads do the same for a view that is already inflated. The five view fields
 * are set once by the constructor, which a concrete subclass calls with the views it has located.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.sysavan.leafwidget.R;

public abstract class FragmentPromotionDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and is handed to
     * ViewDataBinding unchanged; the views are stored as given.
     */
    public FragmentPromotionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, Toolbar toolbar, TextView tvContent, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentPromotionDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentPromotionDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_promotion_detail using the default component;
     * the cast in the overload below assumes that layout is the one behind view.
     */
    public static FragmentPromotionDetailBinding bind(@NonNull View view) {
        return FragmentPromotionDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPromotionDetailBinding) bind(component, view, R.layout.fragment_promotion_detail);
    }
}
