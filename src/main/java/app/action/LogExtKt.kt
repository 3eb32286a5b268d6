package app.action

// 扩展方法供类使用
internal fun Any.logInfo(msg: String?) = Logger.info(this.javaClass, msg)

internal fun Any.logDebug(msg: String?) = Logger.debug(this.javaClass, msg)

/**
 * Tags come from the runtime class of the receiver, not the declaring file.
 */
internal fun Any.logError(msg: String?, e: Throwable? = null) = Logger.logError(this.javaClass, msg, e)
