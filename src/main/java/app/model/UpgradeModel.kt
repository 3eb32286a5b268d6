package app.model

/**
 * 升级信息
 *
 */
data class UpgradeModel(val changelog: String?, val download: String?, val version: Long)
