/*
 * Room entity for a promotion with a link, code and optional app-version and time bounds. It
 * reports those bounds through the VersionRange getters, which turn a null bound into -1, the same
 * value the fields default to.
 */
package app.model2

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.model.VersionRange

@Entity
data class Promotion(
    @PrimaryKey var id: Long? = null,
    var url: String,
    var site: String? = null,
    var title: String = "",
    var desc: String? = null,
    var code: String,
    var appMaxVersion: Long? = -1,
    var appMinVersion: Long? = -1,
    var maxTime: Long? = -1,
    var minTime: Long? = -1,
    var openInApp: Boolean = false,
    var status: Int? = 0
) : VersionRange {

    // A missing bound is reported as -1
    @Ignore
    override fun maxTime(): Long = maxTime ?: -1L

    /**
     * Reads appMaxVersion, so a stored null gives -1.
     */
    override fun maxVersion(): Long = appMaxVersion ?: -1L

    @Ignore
    override fun minTime(): Long = minTime ?: -1L

    override fun minVersion(): Long = appMinVersion ?: -1L
}
