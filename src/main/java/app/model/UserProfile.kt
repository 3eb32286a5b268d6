package app.model

/**
 * A publisher's public profile on the resource server. userId is the account's uniqueId;
 * externalId is the publisher id the server gives it.
 */
data class UserProfile(
    val userId: String? = null,
    val nickname: String? = null,
    val motto: String? = null,
    val avatar: String? = null,
    val cookapkUrl: String? = null,
    val weiboUrl: String? = null,
    val externalId: String? = null
)
