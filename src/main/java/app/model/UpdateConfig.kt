/*
 * Holds a mutable update configuration; interval and version default to 0, title is empty, the
 * rest null.
 */
package app.model

/**
 * 更新配置
 *
 * - title 更新配置的标题
 * - url 更新配置的url
 *
 */
class UpdateConfig {
    var interval = 0
    var title: String = ""
    var url: String? = null
    var uniqueId: String? = null
    var createTime: Long? = null
    var modifyTime: Long? = null
    var version: Int? = 0
    var rule: String? = null
    var website: String? = null
}
