/*
 * Declares typed view fields for the premium-or-login layout and the static entry points that
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * fragment_premium_or_login. The bind methods attach to a view tree that already exists. The
 * concrete subclass chosen by the data binding library does the real wiring and passes the found
 * views to this constructor.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class FragmentPremiumOrLoginBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final MaterialButton freeProButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MaterialButton btnRefresh;
    @NonNull
    public final TextView tvExpire;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are positional and several share a type, so a subclass must pass the views in
     * exactly this order. Swapping btnAction and btnFreePro would still compile but wire the wrong
     * buttons. Parameter names also differ from the fields they fill: btnFreePro goes to
     * freeProButton, ivImg to image and tvMessage to messageText.
     */
    public FragmentPremiumOrLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnAction
        , MaterialButton btnFreePro
        , MaterialButton btnRefresh
        , ImageView ivImg
        , Toolbar toolbar
        , TextView tvExpire
        , TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.freeProButton = btnFreePro;
        this.btnRefresh = btnRefresh;
        this.image = ivImg;
        this.toolbar = toolbar;
        this.tvExpire = tvExpire;
        this.messageText = tvMessage;
    }

    @NonNull
    public static FragmentPremiumOrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPremiumOrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentPremiumOrLoginBinding>inflateInternal(inflater, R.layout.fragment_premium_or_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPremiumOrLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPremiumOrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and its own layout
        // params from the XML are not applied.
        return ViewDataBinding.<FragmentPremiumOrLoginBinding>inflateInternal(inflater, R.layout.fragment_premium_or_login, null, false, component);
    }

    public static FragmentPremiumOrLoginBinding bind(@NonNull View view) {
        // Expects view to be the root inflated from fragment_premium_or_login, since the library
        // looks up the binding by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPremiumOrLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general binding, so the cast narrows it to this type.
        return (FragmentPremiumOrLoginBinding)bind(component, view, R.layout.fragment_premium_or_login);
    }
}
