/*
 * Describes a feedback channel and exposes its version and time bounds through VersionRange, with
 * each getter turning a null bound into -1.
 */
package app.model

data class FeedbackChannel(
        var data: String? = null,
        var title: String = "",
        var desc: String? = null,
        var appMaxVersion: Long? = -1L,
        var appMinVersion: Long? = -1L,
        var maxTime: Long? = -1L,
        var minTime: Long? = -1L,
        var openInApp: Boolean = false
) : VersionRange {

    /**
     * All four getters share this fallback, so callers cannot tell a null bound from an explicit
     * -1.
     */
    override fun maxTime(): Long {
        return maxTime ?: -1L
    }

    override fun maxVersion(): Long {
        return appMaxVersion ?: -1L
    }

    override fun minTime(): Long {
        return minTime ?: -1L
    }

    override fun minVersion(): Long {
        return appMinVersion ?: -1L
    }
}
