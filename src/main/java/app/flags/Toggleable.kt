package app.flags

/**
 * 提供开关的能力
 */
interface Toggleable {

    /**
     * Returns true when this feature's switch is on.
     */
    fun isEnabled(): Boolean
}
