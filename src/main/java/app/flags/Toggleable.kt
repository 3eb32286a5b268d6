package app.flags

/**
 * 提供开关的能力
 */
interface Toggleable {

    /**
     * BaseActivity calls this on a back press, for the most recently added first; true means
     * this one handled the press.
     */
    fun isEnabled(): Boolean
}
