package app.log

object LogHelper {

    /**
     * Each level forwards the value unchanged to its own method on the shared b9.c_2 instance.
     */
    fun logDebug(any: Any) {
        b9.c_2.f().q(any)
    }

    fun logVerbose(any: Any) {
        b9.c_2.f().v(any)
    }

    fun logError(any: Any) {
        b9.c_2.f().A(any)
    }
}
