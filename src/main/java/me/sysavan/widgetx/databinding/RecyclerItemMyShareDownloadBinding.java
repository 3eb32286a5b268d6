/*
 * Abstract binding for the recycler_item_my_share_download layout. It exposes eight child views as
 * final fields: three TextViews, one other TextView, an ImageView, a MaterialButton, a
 * LinearLayout and a ContentLoadingProgressBar. The static inflate overloads and bind pass this
 * layout id and the default component to ViewDataBinding. A concrete subclass fills the fields
 * through the protected constructor and must follow its parameter order.
 */
package me.sysavan.widgetx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.sysavan.leafwidget.R;

public abstract class RecyclerItemMyShareDownloadBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnReward;

    @NonNull
    public final TextView downloadCountView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout layoutReward;

    /**
     * ContentLoadingProgressBar applies minimum delays in show and hide, so visibility does not
     * flip at once after those calls.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final TextView rewardView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvStatus;

    /**
     * The eight views arrive in alphabetical field order, btnReward first and tvStatus last, and
     * the subclass matches them slot by slot.
     */
    protected RecyclerItemMyShareDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnReward, TextView downloadCountView, ImageView iv, LinearLayout layoutReward, ContentLoadingProgressBar loadingBar, TextView rewardView, TextView tv, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReward = btnReward;
        this.downloadCountView = downloadCountView;
        this.iv = iv;
        this.layoutReward = layoutReward;
        this.loadingBar = loadingBar;
        this.rewardView = rewardView;
        this.tv = tv;
        this.tvStatus = tvStatus;
    }

    /**
     * attachToRoot decides whether the inflated card is added to root or whether root only lends
     * layout params.
     */
    @NonNull
    public static RecyclerItemMyShareDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecyclerItemMyShareDownloadBinding>inflateInternal(inflater, R.layout.recycler_item_my_share_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, leaving the root without parent layout params.
     */
    @NonNull
    public static RecyclerItemMyShareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RecyclerItemMyShareDownloadBinding>inflateInternal(inflater, R.layout.recycler_item_my_share_download, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout; the cast holds because this layout id is
     * requested.
     */
    public static RecyclerItemMyShareDownloadBinding bind(@NonNull View view) {
        return (RecyclerItemMyShareDownloadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_my_share_download);
    }
}
