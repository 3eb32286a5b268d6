/*
 * Binds the user's shared resources to rows with a thumbnail, description, download count, review
 * status and a reward section. Review state decides what appears: deleted or unapproved items show
 * a status line and no reward section. Approved items with a non-zero reward show the reward
 * button. The owner reports in-progress claims through isGetting, which turns the button into a
 * spinner, and must rebind a row for that change to show.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import adapter.BindingAdapter
import app.action.ImageUrlBuilder
import app.action.applyClaimStyle
import app.action.applyClaimedStyle
import app.image.loadSimple
import app.model.ManageResourceModel
import app.util.gone
import app.util.invisible
import app.util.visible
import me.sysavan.widgetx.databinding.RecyclerItemMyShareDownloadBinding

class ShareDownloadAdapter(
    val isGetting: (id: String) -> Boolean,
    val onClick: (data: ManageResourceModel) -> Unit
) : BindingAdapter<ManageResourceModel, RecyclerItemMyShareDownloadBinding>() {
    override fun getModelClass() = ManageResourceModel::class.java

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerItemMyShareDownloadBinding {
        return RecyclerItemMyShareDownloadBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: RecyclerItemMyShareDownloadBinding, position: Int, data: ManageResourceModel) {
        // Rows without a preview URL show no image; the rest of the row is bound as usual. A 450
        // thumbnail keeps list loads small.
        binding.iv.loadSimple(data.previewUrl?.let { ImageUrlBuilder.toThumbnailUrl(it, 450).toUri() })

        if (data.description.isNullOrBlank()) {
            binding.tv.gone()
        } else {
            binding.tv.text = data.description
            binding.tv.visible()
        }

        binding.downloadCountView.text = data.downloadCount.toString()
        // Both flags are nullable and only an explicit true counts, so null means not deleted and
        // not approved.
        val isDeleted = data.deleted == true
        val isApproved = !isDeleted && data.checked == true // 未删除且审核通过才展示奖励按钮组
        // 审核状态
        if (isApproved) {
            binding.tvStatus.gone()
        } else {
            binding.tvStatus.visible()
            if (data.deleted == true) {
                binding.tvStatus.text = "已删除"
                binding.tvStatus.setTextColor(Color.RED)
            } else if (data.checked == false) {
                binding.tvStatus.text = "审核不通过，原因为：${data.uncheckedReason}"
                binding.tvStatus.setTextColor(Color.RED)
            } else {
                // Reached when checked is null rather than false, meaning the item is still under
                // review.
                binding.tvStatus.text = "审核中..."
            }
        }
        // 奖励领取
        val reward = data.reward
        if (!isApproved || reward == null || reward == 0) {
            binding.layoutReward.gone()
        } else {
            binding.layoutReward.visible()
            binding.rewardView.text = "奖励${reward}个月高级会员"
            // A null uniqueId never counts as in progress. While a claim runs, the button turns
            // invisible but keeps its space, and the spinner shows in its place.
            val rewardGetting = data.uniqueId?.let(isGetting) == true
            if (rewardGetting) {
                binding.btnReward.invisible()
                binding.loadingBar.show()
            } else {
                binding.loadingBar.hide()
                binding.btnReward.visible()
                val rewardStatus = data.rewardStatus
                if (rewardStatus == 1) { // 1 已领取
                    binding.btnReward.applyClaimedStyle()
                    binding.btnReward.text = "已领取"
                } else {
                    binding.btnReward.applyClaimStyle()
                    binding.btnReward.text = "领取高级会员"
                }
            }
        }
        // The whole model is reported, so the owner decides from its fields whether a claim is
        // possible.
        binding.btnReward.setOnClickListener {
            onClick(data)
        }
    }
}
