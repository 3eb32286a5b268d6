/*
 * Mutable record for one managed resource: file details, links, download count, review outcome and
 * failure reason, deletion flag, uploader identity and reward fields. Every property has a
 * default, so an empty instance can be built and filled in later.
 */
package app.model

data class ManageResourceModel(
    var uniqueId: String? = null,
    var filename: String? = null,
    var description: String? = null,
    var previewUrl: String? = null,
    var downloadUrl: String? = null,
    var downloadCount: Int = 0,
    var type: Int = 4,
    var checked: Boolean? = null,
    var uncheckedReason: String? = null, // 审核失败原因
    var deleted: Boolean? = null,
    var externalId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var reward: Int? = null,
    var rewardStatus: Int? = null
)
