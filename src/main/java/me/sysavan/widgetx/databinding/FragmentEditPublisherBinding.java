/*
 * Exposes the fragment_edit_publisher views as final fields. These are four text inputs, each with
 * its wrapping TextInputLayout, plus an avatar, a confirm button, a toolbar, a message text, a
 * loading frame and a progress bar. Static factories inflate the layout or bind an existing view
 * with the default component. A subclass resolves the views and passes them to the constructor.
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
 * Binding for the publisher profile editor.
 */
public abstract class FragmentEditPublisherBinding extends ViewDataBinding {
    /**
     * A ContentLoadingProgressBar, whose show and hide are delayed briefly so quick loads do not
     * flash.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar cpb;
    /**
     * Filled from the constructor argument ibConfirm.
     */
    @NonNull
    public final android.widget.ImageButton confirmButton;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final android.widget.FrameLayout layoutLoading;
    /**
     * The four Input fields receive the tiet arguments: coolapkInput from tietCoolapk, mottoInput
     * from tietMotto, and so on.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText coolapkInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mottoInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nicknameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText weiboInput;
    /**
     * The four Layout fields receive the til arguments of the same suffix; each wraps the matching
     * Input field's text box.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout coolapkLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mottoLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nicknameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout weiboLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvMessage;

    /**
     * Parameter names differ from field names, so wiring is by position. A subclass must pass the
     * views in exactly this order, or an input and its layout end up on the wrong fields even
     * though the types match.
     */
    public FragmentEditPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.core.widget.ContentLoadingProgressBar cpb,
            android.widget.ImageButton ibConfirm,
            de.hdodenhof.circleimageview.CircleImageView ivAvatar,
            android.widget.FrameLayout layoutLoading,
            com.google.android.material.textfield.TextInputEditText tietCoolapk,
            com.google.android.material.textfield.TextInputEditText tietMotto,
            com.google.android.material.textfield.TextInputEditText tietNickname,
            com.google.android.material.textfield.TextInputEditText tietWeibo,
            com.google.android.material.textfield.TextInputLayout tilCoolapk,
            com.google.android.material.textfield.TextInputLayout tilMotto,
            com.google.android.material.textfield.TextInputLayout tilNickname,
            com.google.android.material.textfield.TextInputLayout tilWeibo,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpb = cpb;
        this.confirmButton = ibConfirm;
        this.ivAvatar = ivAvatar;
        // Assignments pair each prefixed parameter with a field of the matching suffix.
        this.layoutLoading = layoutLoading;
        this.coolapkInput = tietCoolapk;
        this.mottoInput = tietMotto;
        this.nicknameInput = tietNickname;
        this.weiboInput = tietWeibo;
        this.coolapkLayout = tilCoolapk;
        this.mottoLayout = tilMotto;
        this.nicknameLayout = tilNickname;
        this.weiboLayout = tilWeibo;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static FragmentEditPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's XML layout params are ignored until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPublisherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot may be true only when root is non-null.
        return ViewDataBinding.<FragmentEditPublisherBinding>inflateInternal(inflater, R.layout.fragment_edit_publisher, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditPublisherBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return ViewDataBinding.<FragmentEditPublisherBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_publisher);
    }
}
