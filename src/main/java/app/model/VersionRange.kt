/*
 * Exposes lower and upper bounds for a version number and for a time.
 */
package app.model

interface VersionRange {
    /**
     * 最小版本号
     */
    fun minVersion(): Long

    /**
     * 最大版本号
     */
    fun maxVersion(): Long

    /**
     * 最小时间
     */
    fun minTime(): Long

    /**
     * 最大时间
     */
    fun maxTime(): Long
}
